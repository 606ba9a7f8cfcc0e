/*
 * Compares Comparable values either in natural order (order 0) or in reverse (any other order).
 * The two shared instances flip into each other through reversed().
 */
package app.core;

import java.util.Comparator;

public final class ComparableOrder implements Comparator {
    public static final ComparableOrder NATURAL_ORDER = new ComparableOrder(0);
    public static final ComparableOrder REVERSE_ORDER = new ComparableOrder(1);

    public final int order;

    public ComparableOrder(int order) {
        this.order = order;
    }

    @Override
    public int compare(Object a, Object b) {
        // Reverse order swaps the arguments: comparing 1 and 2 gives negative in natural order,
        // while reverse calls 2.compareTo(1) and gives positive.
        switch (this.order) {
            case 0:
                return ((Comparable) a).compareTo((Comparable) b);
            default:
                return ((Comparable) b).compareTo((Comparable) a);
        }
    }

    @Override
    public Comparator reversed() {
        // A custom instance with order 5 also reverses to NATURAL_ORDER.
        switch (this.order) {
            case 0:
                return REVERSE_ORDER;
            default:
                return NATURAL_ORDER;
        }
    }
}
