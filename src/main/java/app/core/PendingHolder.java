package app.core;

/** Holds the task that is waiting for a result; it is cleared (null) before the result is delivered. */
public interface PendingHolder {
    void setPending(Object pending);
}
