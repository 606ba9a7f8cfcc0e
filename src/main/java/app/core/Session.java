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

    /** The time-zone monitor (a TimeZoneMonitor) whose offset the session's records take (ModeUpdateContinuation). */
    public Object monitor;

    /** Where the session records its launches (ModeUpdateContinuation). */
    public SessionRecord record;

    public void close() {
        synchronized (LOCK) {
            SESSIONS.values().remove(this);
        }
    }
}
