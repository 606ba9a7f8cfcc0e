/*
 * Holds shared empty collections: the JDK's read-only empty set and this code's EmptyList
 * instance.
 */
package app.core;

import java.util.Collections;
import java.util.List;
import java.util.Set;

/** Shared empty collections. */
public final class EmptyCollections {
    public static final Set emptySet = Collections.emptySet();
    public static final List EMPTY_LIST = EmptyList.INSTANCE;

    private EmptyCollections() {
    }
}
