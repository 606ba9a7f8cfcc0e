package app.core;

import java.util.AbstractList;

/** A list that can be frozen; a frozen list is copied before it is changed. */
public abstract class ImmutableFlag extends AbstractList {
    public boolean mutable = true;

    public final void makeImmutable() {
        mutable = false;
    }
}
