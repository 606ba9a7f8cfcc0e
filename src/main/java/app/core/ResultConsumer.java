package app.core;

/**
 * A call made on a connected remote client: accept takes the client and the completion source that
 * the call completes (or fails) when it has been sent.
 */
public interface ResultConsumer {
    void accept(Object client, Object completionSource);
}
