package app.core;

/**
 * A runnable unit that is also a RegionObserver.
 * Callback run for side effects; takes no arguments, returns nothing.
 */
public interface Task extends RegionObserver {

    void run();
}
