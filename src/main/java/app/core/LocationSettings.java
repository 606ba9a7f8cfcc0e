package app.core;

/** The weather location settings: LauncherTaskContinuation 26-28 look places up (by coordinates, name or device location) through its resolver. */
public final class LocationSettings {
    public final LocationProvider resolver;

    public LocationSettings(LocationProvider resolver) {
        this.resolver = resolver;
    }
}
