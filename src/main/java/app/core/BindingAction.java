/*
 * Holds every argument for one deferred binding call and replays it when invoked as a two-argument
 * function. apply casts its first argument to a ComposerAdapter, ignores the second, adjusts the
 * stored flags and passes all captured values to ThemeColors.applyBinding, always returning Unit.
 */
package app.core;

public final class BindingAction implements SuspendFunction {
    public final BindingCallback callback;
    public final int count;
    public final int flags;
    public final BindingOwner owner;
    public final LongOperation sink;
    public final float snapThreshold;
    public final BindingSource source;
    public final BindingTarget target;

    public BindingAction(BindingOwner bindingOwner, BindingSource bindingSource, BindingTarget bindingTarget, LongOperation longOperation, float snapThreshold, BindingCallback bindingCallback, int flags, int count) {
        this.owner = bindingOwner;
        this.source = bindingSource;
        this.target = bindingTarget;
        this.sink = longOperation;
        this.snapThreshold = snapThreshold;
        this.callback = bindingCallback;
        this.flags = flags;
        this.count = count;
    }

    @Override // app.core.SuspendFunction
    public Object apply(Object obj, Object obj2) {
        ComposerAdapter scopeContext2 = (ComposerAdapter) obj;
        // The lowest bit is forced on before CalendarUtils.withFlag sees the value; for example,
        // stored flags 6 go in as 7, and 7 stays 7.
        int updatedFlags = CalendarUtils.withFlag(this.flags | 1);
        ThemeColors.applyBinding(this.owner, this.source, this.target, this.sink, this.snapThreshold, this.callback, scopeContext2, updatedFlags, this.count);
        return Unit.INSTANCE;
    }
}
