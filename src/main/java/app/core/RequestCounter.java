package app.core;

/**
 * Source of request ids; an id is taken and the counter advanced while holding lock.
 */
public final class RequestCounter {
    public static final Object lock = new Object();
    public static int nextId;

    private RequestCounter() {
    }
}
