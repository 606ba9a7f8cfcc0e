package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * A coroutine context (Kotlin's CoroutineContext) under the names that the composition's effect holders
 * call: get looks an element up by its key, applyTo folds the elements, wrapContinuation leaves one key out
 * and wrapWith adds another context.
 */
public interface JobContext extends CoroutineContext, ErrorContext {

    MarkerInterface get(ContextKey key);

    Object applyTo(JobBlock operation, Object initial);

    JobContext wrapContinuation(ContextKey key);

    JobContext wrapWith(JobContext context);

    /** context itself when it already is a JobContext, else one that hands each call on to it. */
    static JobContext of(CoroutineContext context) {
        return context instanceof JobContext ? (JobContext) context : new Adapted(context);
    }

    /** A Kotlin context under the JobContext names. */
    final class Adapted implements JobContext {
        private final CoroutineContext context;

        Adapted(CoroutineContext context) {
            this.context = context;
        }

        @Override
        public MarkerInterface get(ContextKey key) {
            return (MarkerInterface) context.get(key);
        }

        @Override
        public Object applyTo(JobBlock operation, Object initial) {
            return context.fold(initial, operation);
        }

        @Override
        public JobContext wrapContinuation(ContextKey key) {
            return of(context.minusKey(key));
        }

        @Override
        public JobContext wrapWith(JobContext other) {
            return of(context.plus(other));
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
    }
}
