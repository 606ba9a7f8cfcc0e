package app.core;

import java.util.Collections;
import java.util.Map;

/** The map with no entries, which every lookup misses. */
public final class EmptyMap {
    public static final Map INSTANCE = Collections.emptyMap();

    private EmptyMap() {
    }
}
