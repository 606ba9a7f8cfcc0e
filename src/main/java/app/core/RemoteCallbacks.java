package app.core;

/** Told of a Play services client's session: its state as it changes, and when it is cleared (EventDispatcher hands both on). */
public interface RemoteCallbacks {
    void setSessionState(int state);

    void clearSession();
}
