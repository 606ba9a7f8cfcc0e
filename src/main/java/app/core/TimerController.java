package app.core;

/**
 * The timer's controller on its task executor (CalculatorDispatcher kind 8). Its callers read none of
 * its members yet.
 */
// Also the TaskExecutor that ActionDispatcher9 files this controller (CalculatorDispatcher 8) under and kind 9 casts it to.
public final class TimerController extends TaskExecutor {
    public final TaskExecutor executor;

    public TimerController(TaskExecutor executor) {
        this.executor = executor;
    }
}
