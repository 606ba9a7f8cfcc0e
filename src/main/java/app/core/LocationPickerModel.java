package app.core;

/** The location picker's model: LauncherTaskContinuation 25 looks the picked coordinates up through its resolver. */
public final class LocationPickerModel {
    public final LocationProvider resolver;

    public LocationPickerModel(LocationProvider resolver) {
        this.resolver = resolver;
    }
}
