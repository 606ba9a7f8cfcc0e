package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A list item's selection, applied in the item's scope (ClickActionHandler2 1 launches kind 11 with the item's scope
 * and the selection). No file shows what applying does, so it ends at once.
 */
public final class SelectionJob extends SuspendLambdaBase implements Function2<Object, Object, Object> {
    public final ItemScope itemScope;
    public final ItemSelection selection;
    public final int kind;

    public SelectionJob(ItemScope itemScope, ItemSelection selection, Continuation2 completion, int kind) {
        super(2, completion);
        this.itemScope = itemScope;
        this.selection = selection;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return new SelectionJob(itemScope, selection, (Continuation2) completion, kind).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultChecks.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
