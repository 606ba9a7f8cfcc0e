package app.core;

/** The column controller, as the DI container builds it (DependencyFactory 11). */
public final class ColumnController {
    public final PrefsSource prefsSource;
    public final SaveSettings saveSettings;

    public ColumnController(PrefsSource prefsSource, SaveSettings saveSettings) {
        this.prefsSource = prefsSource;
        this.saveSettings = saveSettings;
    }
}
