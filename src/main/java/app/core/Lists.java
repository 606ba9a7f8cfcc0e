package app.core;

import java.util.List;

/** The shared empty list. */
public final class Lists {
    public static final List EMPTY = EmptyList.INSTANCE;

    private Lists() {
    }
}
