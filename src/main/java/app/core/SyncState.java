package app.core;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A database's link to the multi-instance invalidation service (TaskDispatcher's close): the
 * tracker it observes (ownerRef) with its observer (token), the bound service, the callback and
 * client id it registered there, the context and the connection it is bound with. Closing
 * releases it once: the observer is removed, the callback unregistered and the service unbound.
 */
public final class SyncState {
    public final AtomicBoolean released = new AtomicBoolean(false);
    public final Object ownerRef;
    public final Object token;
    public final Object context;
    public final Object connection;
    public Object service;
    public Object callback;
    public int id;

    public SyncState(Object ownerRef, Object token, Object context, Object connection) {
        this.ownerRef = ownerRef;
        this.token = token;
        this.context = context;
        this.connection = connection;
    }
}
