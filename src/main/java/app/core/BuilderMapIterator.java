/*
 * Walks a BuilderMap by slot index and returns one of three views, chosen by kind. Cursor state
 * (index, lastIndex, map, expectedModCount) comes from BuilderMapIteratorBase. The constructor
 * records the source's modCount and calls initNext once. Every call to next runs
 * checkForComodification first. It then reads the slot at the cursor, records that slot in
 * lastIndex, advances the cursor and calls initNext again. If the cursor has reached length, next
 * throws instead of returning.
 */
package app.core;

import kotlin.jvm.internal.markers.KMutableIterator;

import java.util.Iterator;

/**
 * Index-based iterator over an BuilderMap. Kind 0 yields a wrapper per index, kind
 * 1 reads keysArray, and any other kind reads valuesArray.
 */
public final class BuilderMapIterator extends BuilderMapIteratorBase implements Iterator, KMutableIterator {
    /**
     * Fixed at construction; next switches on it on every call, so a single iterator never changes
     * view.
     */
    public final int kind;

    public BuilderMapIterator(BuilderMap source, int kind) {
        super(0);
        this.kind = kind;
        map = source;
        // -1 means no element has been returned yet; each successful next overwrites it with the
        // slot it just returned.
        lastIndex = -1;
        // Captured only here; next never refreshes it.
        expectedModCount = source.modCount;
        initNext();
    }

    @Override
    public final Object next() {
        int kind = this.kind;
        Object element = null;
        switch (kind) {
            case 0:
                {
                    checkForComodification();
                    int cursor = this.index;
                    BuilderMap source = (BuilderMap) map;
                    // length bounds the cursor. With a bound of 5, cursor 3 returns
                    // index 3 and moves to 4, while cursor 5 throws instead of returning.
                    if (cursor < source.length) {
                        this.index = cursor + 1;
                        lastIndex = cursor;
                        // A new BuilderMapEntry is created on every call, holding the source map
                        // and the cursor slot rather than a key or value read now.
                        element = new BuilderMapEntry(source, cursor);
                        initNext();
                    } else {
                        IteratorErrors.throwNoSuchElement();
                    }
                    return element;
                }
            case 1:
                {
                    checkForComodification();
                    int cursor = this.index;
                    BuilderMap source = (BuilderMap) map;
                    if (cursor < source.length) {
                        this.index = cursor + 1;
                        lastIndex = cursor;
                        // Same steps as kind 0, but returns the stored key object itself.
                        element = source.keysArray[cursor];
                        initNext();
                    } else {
                        IteratorErrors.throwNoSuchElement();
                    }
                    return element;
                }
            default:
                {
                    checkForComodification();
                    int cursor = this.index;
                    BuilderMap source = (BuilderMap) map;
                    if (cursor < source.length) {
                        this.index = cursor + 1;
                        lastIndex = cursor;
                        // Reached for every kind other than 0 and 1, so kind 2 or 7 both return
                        // the stored value.
                        element = source.valuesArray[cursor];
                        initNext();
                    } else {
                        IteratorErrors.throwNoSuchElement();
                    }
                    return element;
                }
        }
    }
}
