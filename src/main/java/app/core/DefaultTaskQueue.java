package app.core;

/**
 * The queue that the onboarding step of SchedulerConfig flushes before the flow goes on (LauncherSuspendLambda 5).
 * No file queues anything in it, so a flush has nothing to wait for and answers Unit at once (a guess).
 */
public final class DefaultTaskQueue {

    public Object flush(kotlin.coroutines.Continuation<?> continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
