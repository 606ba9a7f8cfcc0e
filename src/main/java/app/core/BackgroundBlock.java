package app.core;

/** A block run off the main thread, made with its owner and a kind: kind 29 loads a TextPresenter's text. */
public final class BackgroundBlock implements SuspendFunction {
    public final Object owner;
    public final int kind;

    public BackgroundBlock(Object owner, kotlin.coroutines.Continuation completion, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return kind == 29 ? ((TextPresenter) owner).loadText() : Unit.INSTANCE;
    }
}
