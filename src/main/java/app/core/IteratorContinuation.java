/*
 * Continuation for MapMerger.merge: its fields hold the state merge keeps across a suspension, and
 * resuming stores the result and calls merge again with this same object.
 */
package app.core;

import java.util.Iterator;
import java.util.Map;

public final class IteratorContinuation extends ResolvableSource {
    public Map sourceMap;
    public Iterator entries;
    public final MapMerger scope;
    public CollectorState state;
    public Dispatcher3 collector;
    public Map targetMap;
    public Object pendingValue;
    public Object resumeValue;
    public int flags;

    public IteratorContinuation(MapMerger getContentResolver, ResolvableSource resolvableSource) {
        super(resolvableSource);
        this.scope = getContentResolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value is stored so that merge can read it when it re-enters.
        this.resumeValue = obj;
        // Marks this continuation as resumed before re-entering the merge
        this.flags |= Integer.MIN_VALUE;
        // Whatever merge returns, a result or a suspension marker, becomes this step's result.
        return this.scope.merge(this);
    }
}
