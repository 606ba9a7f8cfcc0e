package app.core;

/**
 * Hands a request on for an activity: the activity, the forwarder that the request goes through,
 * its payload and whether it was asked for by the user.
 */
public final class ComputationDispatcher {
    public final BaseActivity activity;
    public final RequestForwarder forwarder;
    public final Object payload;
    public final boolean userInitiated;

    public ComputationDispatcher(BaseActivity activity, RequestForwarder forwarder, Object payload, boolean userInitiated) {
        this.activity = activity;
        this.forwarder = forwarder;
        this.payload = payload;
        this.userInitiated = userInitiated;
    }
}
