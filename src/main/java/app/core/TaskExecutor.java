package app.core;

/** The service type under which the timer controller is handed out; callers take it as the executor of their tasks. */
public interface TaskExecutor {
}
