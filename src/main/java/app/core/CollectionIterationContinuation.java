/*
 * Saved state of a suspended pass over a collection: the iterator, key, value and index are kept
 * in fields between resumptions so CollectionProcessor.resume can continue the loop.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;

public final class CollectionIterationContinuation extends ResolvableSource {
    public Iterator iterator;
    public int label;
    public String key;
    public final CollectionProcessor owner;
    public Object value;
    public int index;
    public Object result;
    public int resumeState;
    public Collection items;

    public CollectionIterationContinuation(CollectionProcessor owner, ResolvableSource completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed
        this.resumeState |= Integer.MIN_VALUE;
        // Only null and this object are passed, so resume reads its progress from these fields.
        return this.owner.resume(null, this);
    }
}
