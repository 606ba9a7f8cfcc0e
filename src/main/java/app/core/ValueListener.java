package app.core;

/**
 * A callback chosen by kind over the object that it is given. Kind 13 (SerialExecutor): once the
 * task before it is done, runs its Runnable and completes with no value.
 */
public final class ValueListener implements SupportCallback {
    public final int kind;
    public final Object target;

    public ValueListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object handle(LoadListener previous) {
        ((Runnable) target).run();
        return null;
    }
}
