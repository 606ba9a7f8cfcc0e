package app.core;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import dralalio.launcher.purchase.ui.PurchaseProActivity;

/**
 * A decompiled lambda over one captured value; kind says which body. Built as (kind, captured) and as (captured,
 * kind), as its callers do.
 * <ul>
 * <li>8: SheetOverlay's first layout pass is done: the sheet comes up (expanded: its behaviour skips the collapsed
 *     state), as updateSheetState, which nothing else calls, waits for.</li>
 * <li>3: the backup sheet's Pro tile (DialogAction): a tile action (scope, clicked view) that opens the Pro
 *     purchase screen from the view's context.</li>
 * </ul>
 */
public final class ClickAction implements Runnable, SuspendFunction {
    public final int kind;
    public final Object captured;

    public ClickAction(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    public ClickAction(Object captured, int kind) {
        this(kind, captured);
    }

    @Override
    public void run() {
        if (kind == 8) {
            ((SheetOverlay) captured).updateSheetState(true);
        }
    }

    @Override
    public Object invoke(Object scope, Object view) {
        if (kind == 3) {
            Context context = ((View) view).getContext();
            PurchaseProActivity.Companion.getClass();
            context.startActivity(new Intent(context, PurchaseProActivity.class));
        }
        return kotlin.Unit.INSTANCE;
    }
}
