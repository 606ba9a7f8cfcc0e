/*
 * Holds one entry's key, label, version and flag set in final fields; the constructor takes
 * version before label, and stores the flag set as passed.
 */
package app.core;

import java.util.Set;

public final class EntryRecord {
    public final String key;
    public final String label;
    public final int version;
    public final Set flags;

    public EntryRecord(String key, int version, String label, Set flags) {
        this.version = version;
        this.key = key;
        this.label = label;
        this.flags = flags;
    }
}
