package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine context that a frame (ResolvableSource) keeps from its completion: Kotlin's
 * CoroutineContext, so that its dispatcher, job and handlers are the ones kotlinx.coroutines put
 * there.
 */
public interface SourceContext extends CoroutineContext {

    /** The context itself when it already is one, else a view of it under this type. */
    static SourceContext of(CoroutineContext context) {
        if (context == null || context instanceof SourceContext) {
            return (SourceContext) context;
        }
        return new Of(context);
    }

    /** A Kotlin context seen as a SourceContext; every call goes to it. */
    final class Of implements SourceContext {
        public final CoroutineContext context;

        Of(CoroutineContext context) {
            this.context = context;
        }

        @Override
        public <E extends Element> E get(Key<E> key) {
            return context.get(key);
        }

        @Override
        public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
            return context.fold(initial, operation);
        }

        @Override
        public CoroutineContext plus(CoroutineContext other) {
            return context.plus(other);
        }

        @Override
        public CoroutineContext minusKey(Key<?> key) {
            return context.minusKey(key);
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Of ? context.equals(((Of) other).context) : context.equals(other);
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
}
