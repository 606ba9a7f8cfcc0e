package app.core;

/**
 * The toggle of the app list blacklist dialog (DialogContinuation), which the dialog builds off
 * (initial state false); its body is nowhere in the code, so the toggle's call (scope,
 * continuation) changes nothing (see the report).
 */
public final class ToggleLambda implements SuspendFunction {
    public final AppEntry entry;
    public final int kind;

    public ToggleLambda(AppEntry entry, Continuation2 completion, int kind) {
        this.entry = entry;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return Unit.INSTANCE;
    }
}
