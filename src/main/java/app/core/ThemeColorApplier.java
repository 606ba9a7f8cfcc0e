package app.core;

/** Writes each theme colour that the system reports into the theme's settings store. */
public final class ThemeColorApplier {
    public final Object store;

    public ThemeColorApplier(Object store) {
        this.store = store;
    }
}
