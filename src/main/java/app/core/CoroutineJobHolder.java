/*
 * Owns at most one coroutine job launched from block on a scope built from the given continuation
 * wrapped with this holder. It also acts as the context's error-handler element. Errors go to the
 * handler found in the unwrapped continuation, or are rethrown when there is none. The holder's
 * job reference is cleared by cancelJob and dispose, and replaced by startJob.
 */
package app.core;

public final class CoroutineJobHolder implements JobController, ErrorHandler
{
	public UpdateJob job;

	public final CoroutineJob delegate;
	public final JobContext continuation;

	public final JobBlock block;

	public CoroutineJobHolder(JobContext continuation, JobBlock block)
	{
		super();

		this.continuation = continuation;
		this.block = block;

		this.delegate = ScopeFactory.create(continuation.wrapWith(this));
	}

	@Override
	public final JobContext wrapContinuation(ContextKey key)
	{
		return ContextElements.wrap(this, key);
	}

	@Override
	public final Object applyTo(JobBlock operation, Object initial)
	{
		return operation.invoke(initial, this);
	}

	@Override
	public final MarkerInterface get(ContextKey key)
	{
		return ContextElements.release(this, key);
	}

	@Override
	public final void cancelJob()
	{
		if (job != null)
			job.cancel(new JobCancelledException());

		// Clearing the reference lets a later startJob launch without reporting a stale job.
		job = null;
	}

	@Override
	public final void startJob()
	{
		// A job still held is failed with an error before being replaced, so an overlapping start
		// is reported.
		if (job != null)
		{
			job.fail(Exceptions.create("Old job was still running!", null));
		}

		job = CoroutineBuilders.launch(delegate, null, 0, block, 3);
	}

	@Override
	public final void dispose()
	{
		if (job != null)
			job.cancel(new JobCancelledException());

		job = null;
	}

	@Override
	public final ContextKey getKey()
	{
		return CoroutineKeys.errorHandlerKey;
	}

	@Override
	public final JobContext wrapWith(JobContext continuation)
	{
		return CommonUtils.intercept(this, continuation);
	}

	@Override
	public final void handleError(JobContext context, Throwable exception)
			throws Throwable
	{
		ExceptionWrapper listener = (ExceptionWrapper) context
				.get(ExceptionWrapper.DEFAULT_LIMIT);

		// The lookup uses the continuation given to the constructor, not the context built around
		// this holder.
		ErrorHandler childHandler = (ErrorHandler) this.continuation
				.get(CoroutineKeys.errorHandlerKey);

		if (childHandler == null)
			throw exception;

		childHandler.handleError(context, exception);
	}

}
