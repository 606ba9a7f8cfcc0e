package app.core;

/**
 * The job that shows a call's duration on its label (DurationLabelAnimation runs in it); its
 * handler is handed the view that the label was shown for once the label has been held.
 */
public final class CallDurationRunnable {
    public Object handler;
}
