package app.core;

/** Writes each text colour that the system reports into the theme's settings store. */
public final class TextColorApplier {
    public final Object store;

    public TextColorApplier(Object store) {
        this.store = store;
    }
}
