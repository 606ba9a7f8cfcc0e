package app.core;

/** The items that a grid animation looks for in the grid's list (DialogAction). */
public final class GridQuery {
    public final java.util.List items;

    public GridQuery(java.util.List items) {
        this.items = items;
    }
}
