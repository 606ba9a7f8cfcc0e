package app.core;

/**
 * A unit of work that runs on whichever thread calls execute().
 */
public abstract class BaseTask implements ExecutableTask {
    public abstract void execute();
}
