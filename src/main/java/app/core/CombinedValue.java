/*
 * Forwards each CoroutineContext operation to the one context it wraps, so a ContextValue caller
 * sees exactly that context's elements; plus and minusKey hand back plain contexts.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/** A coroutine context that is the sum of others (ContextHelper.combine), seen as a ContextValue; everything goes to the sum. */
public final class CombinedValue implements ContextValue {
    public final CoroutineContext context;

    public CombinedValue(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return context.get(key);
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return context.fold(initial, operation);
    }

    /**
     * The sum is built from the wrapped context and returned unwrapped, so the result is no longer
     * a CombinedValue.
     */
    @Override
    public CoroutineContext plus(CoroutineContext other) {
        return context.plus(other);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return context.minusKey(key);
    }

    /**
     * Equal only to another wrapper over an equal context; the bare context it wraps is never
     * equal to it, although hashCode gives the same number.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof CombinedValue && ((CombinedValue) other).context.equals(context);
    }

    @Override
    public int hashCode() {
        return context.hashCode();
    }

    @Override
    public String toString() {
        return context.toString();
    }
}
