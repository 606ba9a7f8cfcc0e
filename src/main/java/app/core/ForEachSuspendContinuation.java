/*
 * A resumable continuation for listeners.forEachSuspend. Each resume stores the result in input
 * and calls forEachSuspend again, passing itself.
 */
package app.core;

public final class ForEachSuspendContinuation extends ResolvableSource {

    public final ListenerList listeners;
    public SuspendFunction function;
    public Object input;
    public int SettingsFlags;
    public int index;

    public ForEachSuspendContinuation(ListenerList listeners, ResolvableSource completion) {
        super(completion);
        this.listeners = listeners;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        // OR-ing Integer.MIN_VALUE sets only the sign bit and keeps the lower flag bits.
        this.SettingsFlags |= Integer.MIN_VALUE;
        return this.listeners.forEachSuspend(null, this);
    }
}
