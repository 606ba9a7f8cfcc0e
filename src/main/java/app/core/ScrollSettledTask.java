package app.core;

import androidx.recyclerview.widget.RecyclerView;

/**
 * What runs once a list's scrolling has come to rest (ThemeScrollListener kind 0, which holds it until the next
 * scroll cancels it). No file shows its steps or a list that uses kind 0: it ends at once.
 */
public final class ScrollSettledTask extends SuspendLambdaBase implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ScrollJobHolder holder;
    public final ScrollScopeOwner owner;
    public final RecyclerView list;

    public ScrollSettledTask(ScrollJobHolder holder, ScrollScopeOwner owner, RecyclerView list, kotlin.coroutines.Continuation continuation, int defaults) {
        super(2, continuation);
        this.holder = holder;
        this.owner = owner;
        this.list = list;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((ScrollSettledTask) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        AppUtils.throwIfFailed(result);
        return Unit.INSTANCE;
    }

    @Override
    public Continuation create(Continuation continuation, Object scope) {
        return new ScrollSettledTask(holder, owner, list, continuation, 0);
    }
}
