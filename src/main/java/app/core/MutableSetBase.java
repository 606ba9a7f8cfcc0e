package app.core;

import java.util.AbstractSet;

/** The base of the app's mutable sets (SetBuilder): its size is getSize. */
public abstract class MutableSetBase extends AbstractSet {
    protected MutableSetBase(int unused) {
    }

    public abstract int getSize();

    @Override
    public final int size() {
        return getSize();
    }
}
