package app.core;

import android.view.View;

/**
 * The click of a purchase button (a dialog's positive button, kind 2, or a page's purchase row,
 * kind 1): a suspend lambda of (scope, view) that hands the clicked view to the button model's own
 * handler, which ProPurchaseController built.
 */
public final class PurchaseAction extends SuspendLambdaBase implements SuspendFunction3 {
    public final ButtonModel button;
    public final int kind;
    public View view;

    public PurchaseAction(ButtonModel button, Continuation2 completion, int kind) {
        super(3, completion);
        this.button = button;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object result) {
        AppUtils.throwIfFailed(result);
        button.handler.invoke(view);
        return Unit.INSTANCE;
    }

    @Override
    public Object create(Object scope, Object view, Object completion) {
        PurchaseAction action = new PurchaseAction(button, (Continuation2) completion, kind);
        action.view = (View) view;
        return action.invoke(Unit.INSTANCE);
    }
}
