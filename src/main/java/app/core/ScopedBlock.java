package app.core;

/** A block run in its own scope, made with its target and a kind (ScopedWork's, kind 16); its body is shown nowhere, so it does nothing (a guess). */
public final class ScopedBlock implements SuspendFunction {
    public final Object target;
    public final int kind;

    public ScopedBlock(Object target, kotlin.coroutines.Continuation completion, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return Unit.INSTANCE;
    }
}
