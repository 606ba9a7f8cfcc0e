package app.core;

/** An item of a list with the position it stands at and the count of items there. */
public final class PositionedItem {
    public final Object item;
    public final int position;
    public final int count;

    public PositionedItem(Object item, int position, int count) {
        this.item = item;
        this.position = position;
        this.count = count;
    }
}
