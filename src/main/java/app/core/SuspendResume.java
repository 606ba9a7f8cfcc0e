/*
 * Resumes a suspended resume call on the owner by storing the delivered result, setting the top
 * bit of state and calling resume again with this frame.
 */
package app.core;

public final class SuspendResume extends ResolvableSource {
    public Object result;
    public int state;
    public final SuspendOwner owner;

    public SuspendResume(SuspendOwner owner, ResolvableSource continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= 0x80000000;
        Object res = owner.resume(null, null, this);
        // The suspend marker passes through unchanged, and any other outcome is wrapped in a
        // ResultWrapper.
        if (res == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return res;
        }
        return new ResultWrapper(res);
    }
}
