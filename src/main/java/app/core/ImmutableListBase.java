package app.core;

import java.util.AbstractList;

/**
 * An unmodifiable list; isPartialView() tells whether it is a view of part of a larger one.
 */
public abstract class ImmutableListBase extends AbstractList<Object> {
    public abstract boolean isPartialView();
}
