package app.core;

/**
 * The set of request ids that a new request must not see (the snapshot machinery's invalid-id set, which
 * CancelHandler 2 and ActionCallback 7 hand to the request they open); no file reads into it.
 */
public class RequestId {
}
