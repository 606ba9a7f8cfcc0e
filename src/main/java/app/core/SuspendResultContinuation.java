/*
 * Continuation frame for SuspendOwner.resume: invokeSuspend records the resumed result, sets
 * label's sign bit and calls resume again with the owner and this frame.
 */
package app.core;

public final class SuspendResultContinuation extends Continuation {
	public Object result;
	public int label;
	public Completion completion;
	public final SuspendOwner owner;

	public SuspendResultContinuation(SuspendOwner owner, Continuation completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		return SuspendOwner.resume(this.owner, null, this);
	}
}
