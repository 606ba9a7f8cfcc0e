/*
 * Invoking this coroutine lets create build a fresh copy bound to the caller's completion and runs
 * that copy's body at once. The body checks the resume result first, then calls the font load and
 * returns Unit, so it completes without suspending.
 */
package app.core;

/** The coroutine that runs an AsyncFontLoad (kind 11, DialogAction 6). */
public final class LoadTask extends SuspendLambdaBase implements ContinuationInterface {
    public final AsyncFontLoad load;
    public final int kind;

    public LoadTask(AsyncFontLoad load, Continuation2 completion, int kind) {
        // The arity 2 matches invoke, which takes the scope and the completion.
        super(2, completion);
        this.load = load;
        this.kind = kind;
    }

    @Override
    public Continuation2 create(Continuation2 completion, Object scope) {
        return new LoadTask(load, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((LoadTask) create((Continuation2) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        AppUtils.throwIfFailed(result);
        load.load();
        return Unit.INSTANCE;
    }
}
