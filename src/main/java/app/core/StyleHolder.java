package app.core;

import dralalio.launcher.R;

/**
 * A paywall plan's own button (PaywallPriceSummary): "Try 7 days for free" while the free trial is open to the
 * user, "Continue" otherwise; a click runs the plan's action. kind tells the button's lambdas apart (0).
 */
public final class StyleHolder implements SuspendFunction {
    public final boolean trialEligible;
    public final PlanStyle action;
    public final int kind;

    public StyleHolder(boolean trialEligible, PlanStyle action, int kind) {
        this.trialEligible = trialEligible;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public Object create(Object first, Object second) {
        ComposerAdapter scope = (ComposerAdapter) first;
        int changed = (Integer) second;
        if (scope.shouldExecute2(changed & 1, (changed & 3) != 2)) {
            int label = trialEligible ? R.string.purchase_pro_free_trial_button : R.string.button_continue;
            ButtonComposables.textButton(ButtonLabels.get(label, scope), null, true, action, scope, 0);
        } else {
            scope.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
