/*
 * Wraps a ContextSource as one element of a coroutine-style context. Lookup, removal and
 * combination are delegated to DispatcherHolder and ContextHelper, while fold applies the
 * operation to the accumulator and this element.
 */
package app.core;

public final class ContextElement implements MarkerInterface, ContextEntry {

    /**
     * Static, so every ContextElement reports this same key through getKey.
     */
    public static final KeyHolder KEY = new KeyHolder(20);

    public final ContextSource context;

    public ContextElement(ContextSource context) {
        this.context = context;
    }

    @Override
    public final ContextValue get(ContextKey key) {
        return DispatcherHolder.getElement(this, key);
    }

    @Override
    public final Object fold(SuspendFunction operation, Object obj) {
        return operation.invoke(obj, this);
    }

    @Override
    public final MarkerInterface minusKey(ContextKey key) {
        return DispatcherHolder.removeKey(this, key);
    }

    @Override
    public final ContextKey getKey() {
        return KEY;
    }

    @Override
    public final ContextValue plus(ContextValue context) {
        return ContextHelper.combine(this, context);
    }
}
