package app.core;

/** The thread handler that a CounterHolder makes its handler wrapper with; it holds nothing of its own. */
public final class ThreadHandler {
    public ThreadHandler() {
    }
}
