/*
 * Continuation that stores the value it is resumed with, marks its label and hands itself back to
 * the owner's resume method. The owner reads result, label and callerContext from it.
 */
package app.core;

public final class SuspendResultContinuation2 extends ResolvableSource {
    public int label;
    public CallerContext callerContext;
    public Object result;
    public final SuspendOwner owner;

    public SuspendResultContinuation2(SuspendOwner itemInfoSuspendOwner, ResolvableSource itemInfoContinuation) {
        super(itemInfoContinuation);
        this.owner = itemInfoSuspendOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit of label and keeps its lower bits, so the owner can see a resumed
        // call and still read the step value.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(this);
    }
}
