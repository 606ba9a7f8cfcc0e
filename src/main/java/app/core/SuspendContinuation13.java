/*
 * Suspension continuation that stores the value it is resumed with and calls SuspendOwner.resume
 * with itself, so the owner's suspended routine continues.
 */
package app.core;

public final class SuspendContinuation13 extends ResolvableSource {
	public int resumeState;
	public final SuspendOwner owner;
	public Object result;

	public SuspendContinuation13(SuspendOwner owner, ResolvableSource origin) {
		super(origin);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// high bit marks the call as a resumption
		resumeState |= Integer.MIN_VALUE;
		return SuspendOwner.resume(owner, this);
	}
}
