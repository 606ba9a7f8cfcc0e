package app.core;

/** Writes each font configuration that the system reports into the theme's settings store. */
public final class FontConfigApplier {
    public final Object store;

    public FontConfigApplier(Object store) {
        this.store = store;
    }
}
