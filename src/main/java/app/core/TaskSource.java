package app.core;

/**
 * The completing side of a task: the task that it hands out completes when the source is given a
 * result. Only the first result counts.
 */
public final class TaskSource {
    public final LoadListener task = new LoadListener();

    public void trySetResult(Object result) {
        task.trySetValue(result);
    }
}
