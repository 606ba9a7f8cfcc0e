package app.core;

import java.util.AbstractList;

/** A read-only list whose subclasses give its size and elements (Kotlin's AbstractList). */
public abstract class AbstractItemList extends AbstractList {
    protected AbstractItemList() {
    }

    /** The form that generated subclasses call; the argument carries nothing. */
    protected AbstractItemList(int unused) {
    }
}
