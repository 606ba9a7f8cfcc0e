package app.core;

/** The layout that a tree node is placed in: its direction (ItemSorter reads right to left in Rtl). */
public final class NodeLayout {
    public Direction direction = Direction.Ltr;
}
