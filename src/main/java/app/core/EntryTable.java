package app.core;

/**
 * A table of hashed entries in parallel arrays; a removed slot holds AppUtils.removedMarker until
 * AppUtils.compactEntries drops it.
 */
public class EntryTable {
    public int size;
    public int[] hashes;
    public Object[] values;
    public boolean needsCompaction;
}
