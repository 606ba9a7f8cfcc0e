package app.core;

/** Holds the analytics session id; consent changes reset it (null starts a new session). */
public interface UpdateLock {
    void resetSessionId(String value);
}
