package app.core;

/** What runs a receiver's broadcast work off the main thread, on its executor. */
public final class ExecutorOwner {
    public final Object executor;

    public ExecutorOwner(Object executor) {
        this.executor = executor;
    }
}
