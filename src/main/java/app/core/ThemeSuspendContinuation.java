/*
 * Continuation for ThemeResolver.resolve. When resumed, it stores the incoming value, sets the top
 * bit of state and calls resolve again with itself as the continuation.
 */
package app.core;

public final class ThemeSuspendContinuation extends ResolvableSource {
    public Object result;
    public int state;
    public final ThemeResolver resolver;

    public ThemeSuspendContinuation(ThemeResolver resolver, ResolvableSource completion) {
        super(completion);
        this.resolver = resolver;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Only the top bit changes, so any lower state bits stay as they were across resumptions.
        this.state |= Integer.MIN_VALUE;
        value = this.resolver.resolve(null, this);
        // The suspend marker passes through; any other result is wrapped in ResultWrapper.
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new ResultWrapper(value);
    }
}
