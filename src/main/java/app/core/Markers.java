package app.core;

/** The marker that an ObjectArray leaves in the slot of a removed value. */
public final class Markers {
    public static final Object positiveButtonPressed = new Object();

    private Markers() {
    }
}
