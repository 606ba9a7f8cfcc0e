package app.core;

import android.location.Location;

/** A saved weather location: its latitude and longitude in degrees. Equal by value. */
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
        return Double.compare(latitude, that.latitude) == 0 && Double.compare(longitude, that.longitude) == 0;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(latitude) * 31 + Double.hashCode(longitude);
    }

    @Override
    public String toString() {
        return "SavedValue(latitude=" + latitude + ", longitude=" + longitude + ")";
    }
}
