/*
 * Detaches one listener from its owning Result: cancel removes it from the owner's subscriptions,
 * releases it and clears the owner's pending value if that value equals it, then unlinks this
 * subscription and clears the listener's holder.
 */
package app.core;

public final class CancelableSubscription implements Subscription
{
	public final Result owner;
	public final ListEvent listener;

	public CancelableSubscription(Result owner, ListEvent listener)
	{
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	public final void cancel()
	{
		Result result = owner;
		result.subscriptions.remove(listener);
		Object pending = result.pending;
		if (EqualityUtils.isEqual(pending, listener)) {
			listener.release();
			result.pending = null;
		}
		listener.subscribers.remove(this);
		SubscriptionHolder holder = listener.holder;
		if (holder != null) {
			holder.clear();
		}
		listener.holder = null;
	}
}
