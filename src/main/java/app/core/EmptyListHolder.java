package app.core;

import java.util.List;

/** The shared empty list under the names its app.core callers use. */
public final class EmptyListHolder {
    public static final List INSTANCE = EmptyList.INSTANCE;
    public static final List EMPTY = INSTANCE;

    private EmptyListHolder() {
    }
}
