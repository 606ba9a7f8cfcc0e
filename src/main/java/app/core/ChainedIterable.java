/*
 * Wraps an item source with a reversed flag and a filter handler; each iterator() call builds a
 * fresh ChainIterator that reads these fields.
 */
package app.core;

import java.util.Iterator;

public final class ChainedIterable implements ItemSource {
    public final ItemSource source;
    public final boolean reversed;
    public final ActionHandler filter;

    public ChainedIterable(ItemSource source, boolean reversed, ActionHandler filter) {
        this.source = source;
        this.reversed = reversed;
        this.filter = filter;
    }

    @Override
    public final Iterator iterator() {
        return new ChainIterator(this);
    }
}
