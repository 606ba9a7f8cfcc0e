package app.core;

import android.location.Location;

/** A saved weather location: its latitude and longitude in degrees. Equal by value, at the precision it is saved in. */
public class SavedValue {
    public final double latitude;
    public final double longitude;

    public SavedValue(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public SavedValue(Location location) {
        this(location.getLatitude(), location.getLongitude());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SavedValue)) return false;
        SavedValue that = (SavedValue) other;
        // Compared as the settings keep them (floats, EventBus2): the device's location that became the saved one is
        // the same place as the saved one read back, so WeatherManager's location listener drops no fresh forecast.
        return Float.compare((float) latitude, (float) that.latitude) == 0
                && Float.compare((float) longitude, (float) that.longitude) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode((float) latitude) * 31 + Float.hashCode((float) longitude);
    }

    @Override
    public String toString() {
        return "SavedValue(latitude=" + latitude + ", longitude=" + longitude + ")";
    }
}
