package app.core;

/**
 * A writable request opened by ActionCallback 7: its id (taken under RequestCounter's lock), the ids it must not
 * see and the handlers told of each read and each write.
 */
public final class Request2 {
    public final long id;
    public final RequestId invalid;
    public final ActionHandler readObserver;
    public final ActionHandler writeObserver;

    public Request2(long id, RequestId invalid, ActionHandler readObserver, ActionHandler writeObserver) {
        this.id = id;
        this.invalid = invalid;
        this.readObserver = readObserver;
        this.writeObserver = writeObserver;
    }
}
