package app.core;

/**
 * The block that SmallImageViewHolder launches in its scope once it finds a selectable item with a
 * listener: it loads the sheet's selection for one-by-one picking. What it loads shows nowhere in
 * the sheet's code; it completes at once (kind 0 is the only kind its caller makes).
 */
public final class SelectionLoader extends SuspendLambdaBase implements ContinuationInterface {
    public final SmallImageViewHolder holder;
    public final int kind;

    public SelectionLoader(SmallImageViewHolder holder, Continuation2 completion, int kind) {
        super(2, completion);
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Continuation2 create(Continuation2 completion, Object receiver) {
        return new SelectionLoader(holder, completion, kind);
    }

    @Override
    public Object invoke(Object receiver, Object completion) {
        return ((SelectionLoader) create((Continuation2) completion, receiver)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        AppUtils.throwIfFailed(result);
        return kotlin.Unit.INSTANCE;
    }
}
