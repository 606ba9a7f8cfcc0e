/*
 * Resumes a SuspendFunction3 by storing the incoming result and calling owner again with itself as
 * the continuation. A suspension marker is returned unchanged; any other result is wrapped in a
 * ResultBox.
 */
package app.core;

public final class ResumeContinuation4 extends ResolvableSource {
    public int label;
    public SuspendCallback scope;
    public Object result;

    public final SuspendFunction3 owner;

    public ResumeContinuation4(SuspendFunction3 owner, ResolvableSource continuation) {
       super(continuation);

        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and leaves the lower bits as they were.
        this.label |= Integer.MIN_VALUE;

        Object ret = owner.invoke(null, null, this);

        if(ret == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return ret;
        }else {
           return new ResultBox(ret);
        }
    }
}
