package app.core;

import java.util.Iterator;

/**
 * A sequence over an iterable (Kotlin's asSequence): unlike OnceSequence it can be walked again, each
 * walk taking a new iterator. The first argument is the kind its maker gives (1, the only kind).
 */
public final class IterableSequence implements ItemSequence {
    public final Iterable items;

    public IterableSequence(int kind, Iterable items) {
        this.items = items;
    }

    @Override
    public Iterator iterator() {
        return this.items.iterator();
    }
}
