package app.core;

import java.util.Comparator;

/**
 * A comparator that can be turned around: reverse() gives the reverse order.
 */
public abstract class Ordering implements Comparator<Object> {
    public Ordering(int unused) {
    }

    public Ordering reverse() {
        return new ReverseComparator(this);
    }
}
