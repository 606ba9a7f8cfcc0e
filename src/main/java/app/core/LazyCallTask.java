/*
 * Holds the result for a suspended call of AccountSheet. invoke stores the result, flags state,
 * and resumes the owner with this task.
 */
package app.core;

public final class LazyCallTask extends ResolvableSource {
	public final AccountSheet owner;
	public Object value;
	public int state;
	public long resumePoint;
	public long resultTime;

	public LazyCallTask(AccountSheet owner, ResolvableSource continuation) {
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invoke(Object result) {
		this.value = result;
		// Integer.MIN_VALUE sets only bit 31, so the lower state bits stay as they were.
		state |= Integer.MIN_VALUE;
		return owner.resume(this);
	}
}
