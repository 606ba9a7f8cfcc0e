package app.core;

/** What a remote session's owner is told: the session's new state, or that the session was cleared. */
public interface SessionActions {
    void setSessionState(int state);

    void clearSession();
}
