package app.core;

/**
 * A grid item's move (DialogAction's grid animation): whether it ends expanded, and the offsets it
 * moves from and to.
 */
public final class GridTransition {
    public final boolean expanded;
    public final float fromOffset;
    public final float toOffset;

    public GridTransition(boolean expanded, float fromOffset, float toOffset) {
        this.expanded = expanded;
        this.fromOffset = fromOffset;
        this.toOffset = toOffset;
    }
}
