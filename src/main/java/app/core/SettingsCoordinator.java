package app.core;

/**
 * Runs the settings' tasks on its own queue (CalculatorDispatcher kind 13 queues one there).
 */
public final class SettingsCoordinator {
    public final TaskQueue queue;

    public SettingsCoordinator(TaskQueue queue) {
        this.queue = queue;
    }
}
