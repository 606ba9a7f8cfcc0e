/*
 * Acts as the continuation for owner.applyFontSettings. On resume it records the value, sets the
 * top bit of flags, calls applyFontSettings again with itself, and wraps any result that is not a
 * suspension in a ResultBox.
 */
package app.core;

public final class SuspendWrapperLambda extends Continuation {

    public Object result;
    public int flags;
    public final SuspendWorker owner;

    public SuspendWrapperLambda(SuspendWorker owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        Object value = owner.applyFontSettings(null, this);

        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new ResultBox(value);
    }
}
