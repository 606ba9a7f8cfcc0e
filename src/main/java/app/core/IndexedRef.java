/*
 * Immutable pairing of an EntryRecord with an int index, plus a shared EMPTY comparator constant.
 */
package app.core;

public final class IndexedRef {

    /**
     * Shared CueStartComparator constant, not an IndexedRef instance.
     */
    public static final CueStartComparator EMPTY = new CueStartComparator(1);

    public final EntryRecord owner;
    public final int index;

    public IndexedRef(EntryRecord entryRecord, int i) {
        this.owner = entryRecord;
        this.index = i;
    }
}
