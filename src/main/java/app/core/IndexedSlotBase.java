package app.core;

/** The base that AbstractIndexedSlot starts with its flags (always 0); no other file names it or shows more of it. */
public abstract class IndexedSlotBase {
    protected IndexedSlotBase(int flags) {
    }
}
