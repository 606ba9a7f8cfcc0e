package app.core;

/**
 * Dispatches the pause and stop of a process-wide lifecycle once nothing is resumed or started any more
 * (EmojiTask kind 16): the registry, the counts of resumed and started owners, and whether pause and stop
 * were dispatched.
 */
public final class LifecycleTask {
    public final LifecycleDispatcher registry;
    public int pauseCount;
    public int startCount;
    public boolean start;
    public boolean stop;

    public LifecycleTask(LifecycleDispatcher registry) {
        this.registry = registry;
    }
}
