package app.core;

/**
 * The flags of a tree node that ItemSorter reads: VISIBLE (Boolean) marks a node whose children are
 * read as a group of their own, TRAVERSAL_INDEX (a Number) moves a node in the final reading order.
 */
public final class FlagKeys {
    public static final FlagKey VISIBLE = new FlagKey("Visible");
    public static final FlagKey TRAVERSAL_INDEX = new FlagKey("TraversalIndex");

    private FlagKeys() {
    }
}
