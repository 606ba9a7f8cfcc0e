package app.core;

/** A handler wrapped for posting (CounterHolder makes one over a thread handler). */
public final class HandlerWrapper {
    public final ThreadHandler threadHandler;

    public HandlerWrapper(ThreadHandler threadHandler) {
        this.threadHandler = threadHandler;
    }
}
