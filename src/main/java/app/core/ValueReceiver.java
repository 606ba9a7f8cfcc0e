package app.core;

/** Takes the values that a SemaphoreTask delivers. */
public interface ValueReceiver {
    void deliver(Object value);
}
