package app.core;

import java.util.concurrent.ConcurrentHashMap;

/**
 * An open session of the app. The open ones stand in SESSIONS; CleanupReceiver closes them all,
 * holding LOCK, and a closed session leaves SESSIONS.
 */
public final class Session {
    public static final Object LOCK = new Object();
    /** The open sessions; closing one while walking them is safe. */
    public static final ConcurrentHashMap<Object, Session> SESSIONS = new ConcurrentHashMap<>();

    public void close() {
        synchronized (LOCK) {
            SESSIONS.values().remove(this);
        }
    }
}
