package app.core;

/**
 * Suspended state of StepOwner.compute; resumeWith stores the value and re-enters compute with it.
 */
public final class StepContinuation extends ResolvableSource {
	public int label;
	public Object value;
	public final StepOwner owner;
	public SearchScreen caller;
	public ItemBundle result;
	public StepContinuation(StepOwner owner, ResolvableSource resolvableSource) {
		super(resolvableSource);
		this.owner = owner;
	}
	@Override
	public final Object invokeSuspend(Object obj) {
		this.value = obj;
		// Sign bit marks the call as a resumption of this continuation.
		this.label |= Integer.MIN_VALUE;
		return owner.compute(null, null, this);
	}
}
