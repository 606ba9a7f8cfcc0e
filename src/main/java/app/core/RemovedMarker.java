package app.core;

/** A log tag of a component, with the lowest level it logs at (android.util.Log levels). */
public final class RemovedMarker {
    public final String tag;
    public final int level;

    public RemovedMarker(String tag, int level) {
        this.tag = tag;
        this.level = level;
    }
}
