package app.core;

/** A marker that stands for a position. */
public final class IndexedMarker implements Marker {
    public final int index;

    public IndexedMarker(int index) {
        this.index = index;
    }
}
