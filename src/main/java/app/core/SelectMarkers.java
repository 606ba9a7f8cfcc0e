package app.core;

/** Markers that a channel hands to a select clause in place of a value. */
public final class SelectMarkers {
    /** The channel was closed. */
    public static final Object CLOSED = new Object();

    private SelectMarkers() {
    }
}
