package app.core;

import android.location.Location;

/** A weather location's latitude and longitude under the name that the location settings give it (SavedValue). */
public final class Coordinates extends SavedValue {

    public Coordinates(double latitude, double longitude) {
        super(latitude, longitude);
    }

    public Coordinates(Location location) {
        super(location);
    }
}
