/*
 * Holds one shared read-only empty map, Collections.emptyMap(), under three field names.
 */
package app.core;

import java.util.Collections;
import java.util.Map;

/** The shared empty, read-only map. */
public final class EmptyMapObject {
    private EmptyMapObject() {
    }

    public static final Map INSTANCE = Collections.emptyMap();
    /**
     * Aliases of INSTANCE: the same object under other names.
     */
    public static final Map emptyMap = INSTANCE;
    public static final Map EMPTY = INSTANCE;
}
