package app.core;

import kotlin.jvm.functions.Function2;

/**
 * A suspend block over a coroutine scope: invoke(scope, completion) runs it (LifecycleBinder's block, that
 * ItemsFetchAction runs while its lifecycle is active). The first commit builds it as a decompiled lambda,
 * new SuspendAction(captured, completion, kind): launched in a panel's scope (LambdaDispatcher 26, kind 1),
 * as a flow's onEach step (FullScreenVideoFragment, kind 24) and as a dialog button's click (ActionLambda 27
 * and 28, kinds 11 and 12: apply the wallpaper without saving it, pick a new one). Kind 11 applies through
 * the dialog's WallpaperSaveHandler; no file shows what the other kinds do, so they run nothing (see report6-X).
 */
public class SuspendAction extends SuspendLambdaBase implements Function2<Object, Object, Object>, SuspendFunction3 {
    public final Object captured;
    public final int kind;

    public SuspendAction(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
        this.captured = null;
        this.kind = -1;
    }

    public SuspendAction(Object captured, Continuation2 completion, int kind) {
        super(2, completion);
        this.captured = captured;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver, Object completion) {
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object first, Object second, Object third) {
        if (kind == 11) {
            ((WallpaperSaveHandler) captured).applyWithoutSaving();
        }
        return kotlin.Unit.INSTANCE;
    }

    /** Runs the block with arg as its receiver (ResultContinuation resumes it so). */
    public Object execute(Object arg, kotlin.coroutines.Continuation completion) {
        return invoke(arg, completion);
    }
}
