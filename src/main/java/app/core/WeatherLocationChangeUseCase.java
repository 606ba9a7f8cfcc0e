package app.core;

import android.location.Address;

/** A fixed weather location that the user confirms (DialogActionHandler 24): its address, if known, and its name. */
public final class WeatherLocationChangeUseCase {
    public final Address address;
    public final String locationName;

    public WeatherLocationChangeUseCase(Address address, String locationName) {
        this.address = address;
        this.locationName = locationName;
    }

    public final String getLocationName() {
        return locationName;
    }
}
