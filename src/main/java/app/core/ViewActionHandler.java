/*
 * Runs one of three view actions for a PurchasePlanSheet, chosen by kind, and always returns Unit.
 */
package app.core;

import android.view.View;

public final class ViewActionHandler implements ObjectFunction {
    public final int kind;

    public final PurchasePlanSheet owner;

    public ViewActionHandler(PurchasePlanSheet purchasePlanSheet, int i) {
        this.kind = i;
        this.owner = purchasePlanSheet;
    }

    @Override
    public final Object invoke(Object p1) {
        int kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        PurchasePlanSheet owner = this.owner;
        View it = (View) p1;

        switch (kind) {
            // Kind 0 opens the help suggestions.
            case 0: {
                ((HelpSuggestions) owner.helpSuggestions).open();
                return unit;
            }
            case 1: {
                String screenId;
                BillingData pro = owner.billingData;
                // Kind 1 toggles whether all plans are shown. The screen event is logged only when
                // the list expands, and the data is notified on every toggle.
                boolean wasShowing = pro.showAllPlans;
                pro.showAllPlans = !wasShowing;
                if (!wasShowing) {
                    screenId = "pro_show_all_plans";

                    Analytics2.logScreen(ScreenEvent.Companion, screenId);
                }
                pro.notifyChanged();
                return unit;
            }
            // Any kind other than 0 or 1 starts a background task in the sheet's coroutine scope.
            default: {
                PurchasePlanSheet sheet = owner;
                CoroutineLauncher.launch(Checks.scopeOf(sheet.scope), null, 0, new BackgroundTaskLambda(sheet, null, 3), 3);
                return unit;
            }
        }
    }
}
