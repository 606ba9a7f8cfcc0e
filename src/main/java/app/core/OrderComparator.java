package app.core;

import java.util.Comparator;

/**
 * An order of tree nodes built on a base order. The one-argument form is the base order alone (the
 * stable sort keeps the nodes' placement order on ties); kind 7 breaks the base order's ties by the
 * nodes' ids (TreeNode2.viewId).
 */
public final class OrderComparator implements Comparator<Object> {
    public final int kind;
    public final Comparator<Object> base;

    public OrderComparator(Comparator<Object> base) {
        this(0, base);
    }

    /** Kind 23: the font chooser's downloaded font files, by name (DialogActionHandler 10). */
    public OrderComparator(int kind) {
        this(kind, null);
    }

    public OrderComparator(int kind, Comparator<Object> base) {
        this.kind = kind;
        this.base = base;
    }

    @Override
    public int compare(Object a, Object b) {
        if (kind == 23) {
            return ((java.io.File) a).getName().compareTo(((java.io.File) b).getName());
        }
        int order = base.compare(a, b);
        if (order != 0 || kind != 7) {
            return order;
        }
        return Integer.compare(((TreeNode2) a).viewId, ((TreeNode2) b).viewId);
    }
}
