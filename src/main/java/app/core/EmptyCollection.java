/*
 * Holds one shared read-only empty list, Collections.emptyList(), under three field names.
 */
package app.core;

import java.util.Collections;
import java.util.List;

/** The shared empty, read-only list. */
public final class EmptyCollection {
    private EmptyCollection() {
    }

    public static final List INSTANCE = Collections.emptyList();
    /**
     * Aliases of INSTANCE: all three names hold the same object.
     */
    public static final List empty = INSTANCE;
    public static final List instance = INSTANCE;
}
