package app.core;

/**
 * Callback run for side effects; takes no arguments, returns nothing.
 */
public interface Task {
    void run();
}
