package app.core;

/**
 * The timer's controller on its task executor (CalculatorDispatcher kind 8). Its callers read none of
 * its members yet.
 */
public final class TimerController {
    public final TaskExecutor executor;

    public TimerController(TaskExecutor executor) {
        this.executor = executor;
    }
}
