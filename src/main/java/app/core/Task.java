package app.core;

/**
 * A runnable unit that is also a RegionObserver.
 */
public interface Task extends RegionObserver {

    void run();
}
