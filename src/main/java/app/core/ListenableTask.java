package app.core;

/**
 * Adds no members of its own beyond ExecutableTask (BaseTask's interface).
 */
public interface ListenableTask extends ExecutableTask {}
