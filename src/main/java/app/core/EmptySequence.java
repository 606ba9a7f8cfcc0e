/*
 * Implements the item sequence with no items as one shared instance; iteration ends at once, and
 * skip or take of any count return this same object.
 */
package app.core;

import java.util.Collections;
import java.util.Iterator;

/** The sequence without items; every cut of it is itself. */
public final class EmptySequence implements ItemSequence, SliceableSequence {
    public static final EmptySequence INSTANCE = new EmptySequence();

    private EmptySequence() {
    }

    @Override
    public Iterator iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public ItemSequence skip(int n) {
        return this;
    }

    @Override
    public ItemSequence take(int n) {
        return this;
    }
}
