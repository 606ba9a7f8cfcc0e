package app.core;

/**
 * A read-only request opened by CancelHandler 2: its sequence number (taken under ClientStateLock), the ids it
 * must not see and the handler told of each read.
 */
public final class PendingRequest {
    public final long sequence;
    public final RequestId invalid;
    public final ActionHandler readObserver;

    public PendingRequest(long sequence, RequestId invalid, ActionHandler readObserver) {
        this.sequence = sequence;
        this.invalid = invalid;
        this.readObserver = readObserver;
    }
}
