/*
 * Adapts the scope's transform into a mapper: the completion goes first and the value second, and
 * the result is Unit unless the transform suspended.
 */
package app.core;

public final class CoroutineStep implements ValueMapper {
    public final ValueMapper2 delegate;

    public CoroutineStep(NotificationsRecord scope) {
        this.delegate = scope;
    }

    @Override
    public final Object map(Object value, Continuation2 completion) {
        Object result = delegate.transformWithContext(completion, value);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
