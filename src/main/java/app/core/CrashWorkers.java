package app.core;

/**
 * The queues that the crash reporter's work runs on: tail takes the writes of report files, in order.
 * (ReportSender's marked task holds it; CardContext is another role.)
 */
public final class CrashWorkers {
    public final WorkQueue tail = new WorkQueue();
}
