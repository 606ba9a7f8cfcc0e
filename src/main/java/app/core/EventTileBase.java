package app.core;

/**
 * An item of the calendar tiles list (HomeTilesAdapter): events, day headers, weather and buttons.
 * Items sort by their time, then by their kind; the list adapter tells items apart by sameEvent and
 * their content by sameStart, and shows each with its getLayoutId.
 */
public abstract class EventTileBase implements Prioritized {
    public final int kind;
    public final long time;

    public EventTileBase(int kind, long time) {
        this.kind = kind;
        this.time = time;
    }

    public int compareToEvent(EventTileBase other) {
        int result = Long.compare(time, other.time);
        return result != 0 ? result : Integer.compare(kind, other.kind);
    }

    @Override
    public int compareTo(Object other) {
        return compareToEvent((EventTileBase) other);
    }

    public abstract boolean sameEvent(Object other);

    public abstract boolean sameStart(Object other);

    public abstract int getLayoutId();

    @Override
    public boolean areItemsTheSame(Object other) {
        return sameEvent(other);
    }

    @Override
    public boolean contentsAreTheSame(Object other) {
        return sameStart(other);
    }

    @Override
    public int getLayoutRes() {
        return getLayoutId();
    }
}
