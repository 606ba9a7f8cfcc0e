package app.core;

/**
 * The block that ValueOperation 1 launches in the reloader's scope when a shortcut is clicked (kind 5). No file shows
 * what the load does beyond its name, so the block completes with Unit.
 */
public final class LoadIconBlock extends SuspendLambdaBase implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final IconReloader reloader;
    public final int kind;

    public LoadIconBlock(IconReloader reloader, kotlin.coroutines.Continuation completion, int kind) {
        super(2, completion);
        this.reloader = reloader;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return new LoadIconBlock(reloader, (kotlin.coroutines.Continuation) completion, kind).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        AppUtils.throwIfFailed(result);
        return Unit.INSTANCE;
    }
}
