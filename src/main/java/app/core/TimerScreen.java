package app.core;

/**
 * The timer screen's service on the app's dispatchers (CalculatorDispatcher kind 7); the timer
 * controller resolves its executor under this type.
 */
public class TimerScreen implements TaskExecutor {
    public final DispatcherProvider dispatchers;

    public TimerScreen(DispatcherProvider dispatchers) {
        this.dispatchers = dispatchers;
    }
}
