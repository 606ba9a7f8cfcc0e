/*
 * Stores the suspended state of MediaSearcher.collectEntries, so the entry collection can resume
 * with its set, iterator and count where it left off.
 */
package app.core;

import java.util.Iterator;
import java.util.Set;

public final class MediaEntriesContinuation extends ResolvableSource {
    public int label;
    public Object result;
    public Set items;
    public Iterator itemIterator;
    public int count;
    public final MediaSearcher owner;

    public MediaEntriesContinuation(MediaSearcher mediaSearcher, ContinuationFrame continuation) {
        super(continuation);
        this.owner = mediaSearcher;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        this.result = p1;
        // Marks the continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        // The marked label tells collectEntries to resume from the state kept here instead of
        // starting over.
        return this.owner.collectEntries(null, this);
    }
}
