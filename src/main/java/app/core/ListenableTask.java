package app.core;

/**
 * Adds no members of its own beyond BaseTask.
 */
public interface ListenableTask extends BaseTask {}
