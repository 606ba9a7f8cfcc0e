package app.core;

import java.util.AbstractCollection;

/**
 * A collection whose members come from its iterator and size (java.util.AbstractCollection), such as MapView's
 * views of an BuilderMap. The int that subclasses pass names no option: the base keeps no state.
 */
public abstract class AbstractCollectionBase extends AbstractCollection {
    protected AbstractCollectionBase(int unused) {
    }
}
