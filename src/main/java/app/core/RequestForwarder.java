/*
 * Wraps a SuspendFunction so that resolving this TrackedScreen invokes it with this forwarder and
 * the given activity, ignoring the continuation and returning the call's result unchanged.
 */
package app.core;

public final class RequestForwarder extends TrackedScreen {
    public final SuspendFunction dispatcher;

    public RequestForwarder(SuspendFunction suspendFunction) {
        this.dispatcher = suspendFunction;
    }

    @Override // app.core.TrackedScreen
    public final Object resolve(BaseActivity activityBase, kotlin.coroutines.Continuation<? super Object> continuation2) {
        return this.dispatcher.invoke(this, activityBase);
    }
}
