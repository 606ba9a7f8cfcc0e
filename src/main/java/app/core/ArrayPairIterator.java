/*
 * Walks a flat array of alternating keys and values two slots at a time, returning an entry, the
 * key or the value, depending on the kind fixed at construction.
 */
package app.core;

public final class ArrayPairIterator extends TreeLevel {

    public final int kind;

    public ArrayPairIterator(int kind) {
        super();
        this.kind = kind;
    }

    // Entries are stored as key, value pairs in consecutive slots.
    @Override
    public final Object next() {
        // Kind 0 wraps both slots in an entry, kind 1 returns the key, and any other kind returns
        // the value; e.g. position 4 reads slots 4 and 5 and leaves 6.
        switch (kind) {
            case 0: {
                int i = position;
                position = i + 2;
                return new ArrayEntry(0, values[i], values[i + 1]);
            }
            case 1: {
                int i = position;
                position = i + 2;
                return values[i];
            }
            default: {
                int i = position;
                position = i + 2;
                return values[i + 1];
            }
        }
    }
}
