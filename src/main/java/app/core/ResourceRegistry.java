/*
 * Holds a pool, insertion-ordered entries and keys, and a volatile initialized flag that is
 * visible across threads. closeQuietly hands a non-null closeable to LogMessages.logClose, passes
 * any Exception to IteratorErrors instead of throwing it, and ignores null.
 */
package app.core;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class ResourceRegistry {
    public final FileRefs pool = new FileRefs(17);
    public final LinkedHashMap entries = new LinkedHashMap();
    public final LinkedHashSet keys = new LinkedHashSet();
    public volatile boolean initialized;

    public static void closeQuietly(AutoCloseable closeable) {
        if (closeable != null) {
            try {
                LogMessages.logClose(closeable);
            } catch (Exception e) {
                IteratorErrors.report(e);
            }
        }
    }
}
