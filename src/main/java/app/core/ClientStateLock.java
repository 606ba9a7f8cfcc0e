package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shared state guarded by one lock: a sequence counter, the registered items (replaced, never
 * changed in place) and the listeners told of changes. Not here yet: nullRequest, chooseHandler,
 * chainHandlers and wrapResult, whose types are not in the build.
 */
public final class ClientStateLock {
    /** Guards every field of this class. */
    public static final Object lock = new Object();
    /** The next sequence number. */
    public static long counter;
    /** The registered items; a new list replaces it on each change. */
    public static List items = Collections.emptyList();
    /** The listeners, called in order while the lock is held. */
    public static final List listeners = new ArrayList();
    /** The component a client request is handled by (ActionDispatcher5 16 reads it); no file sets it. */
    public static ActionDispatcher5 INSTANCE;

    private ClientStateLock() {
    }
}
