package app.core;

/** A subscription that can be cancelled (CancelableSubscription); the measurement service also takes one (IRemoteService.subscribe). */
public interface Subscription {
    void cancel();
}
