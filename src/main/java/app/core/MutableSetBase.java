package app.core;

import java.util.AbstractSet;

/** The base of the app's mutable sets (SetBuilder): its size is dtchK4BRTTa1XErn. */
public abstract class MutableSetBase extends AbstractSet {
    protected MutableSetBase(int unused) {
    }

    public abstract int dtchK4BRTTa1XErn();

    @Override
    public final int size() {
        return dtchK4BRTTa1XErn();
    }
}
