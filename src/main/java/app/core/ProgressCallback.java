package app.core;

/** Continues a successful task with its result: returns the task that follows. */
public interface ProgressCallback {
    LoadListener combineTasks(Object input);
}
