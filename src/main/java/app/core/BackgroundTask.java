package app.core;

/**
 * A task that a ScopedWorker runs in its scope (OnboardingActionHandler 4 launches kind 0 from the quick-lock
 * tip's button). No file shows what kind 0 does, so it does nothing (a guess).
 */
public final class BackgroundTask implements SuspendFunction {
    public final ScopedWorker worker;
    public final int kind;

    public BackgroundTask(ScopedWorker worker, Object completion, int kind) {
        this.worker = worker;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
