/*
 * Provides SOURCE_REGISTRY, a static HashMap created empty when the class loads; nothing in this
 * class adds entries to it.
 */
package app.core;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public abstract class RuntimeSourceRegistry {
    public static final HashMap SOURCE_REGISTRY;

    static {
        new HashSet<>(Arrays.asList(new String[]{"native", "unity"}));
        SOURCE_REGISTRY = new HashMap<>();
        MessageIds.processTag(android.os.Process.myUid(), android.os.Process.myPid(), "UID: [", "]  PID: [", "] ").concat("PlayCoreVersion");
    }
}
