/*
 * Purchase sheet that, after the base header is bound, shows up to two plan buttons: the first
 * plan of the header's pair on the primary button and the second on the secondary. Each shown
 * button gets haptics tied to the shared animation source and a click listener carrying its plan
 * and slot 0 or 1.
 */
package app.core;

import android.view.View;

import dralalio.launcher.purchase.ui.PurchaseProActivity;
import dralalio.launcher.ui.ButtonOnBackground;

public class SubscriptionDiscountView extends PurchasePlanSheet {

    public final boolean showYearlyDiscount;

    public SubscriptionDiscountView(PurchaseProActivity activity, ItemProvider itemProvider, PurchaseCallback purchaseStateGet) {
        super(activity, itemProvider, purchaseStateGet);

        PurchaseScreenArgs args = purchaseArgs;
        Boolean showYearly = args.remoteConfig.getBoolean("show_yearly_sub_discount");

        // A missing remote value counts as true, so the flag then depends only on
        // isDiscountAvailable().
        showYearlyDiscount = (showYearly != null ? showYearly : true) && args.isDiscountAvailable();
    }

    @Override
    public void bindHeaderText() {
        super.bindHeaderText();

        PlanPair discount = RankingProvider.getPlans(purchaseData.getHeader());
        Position yearly = discount != null ? discount.first : null;
        Position monthly = discount != null ? discount.second : null;

        AnimationSource animator = animationSource;

        if (yearly != null) {
            ButtonOnBackground primaryButton = this.primaryButton;
            primaryButton.setVisibility(View.VISIBLE);
            ButtonHaptics.attach(primaryButton, animator);

            primaryButton.setText(buildPlanLabel(yearly, null));
            primaryButton.setOnClickListener(new ButtonClickListener(this, primaryButton, yearly, 0));
        }
        if (monthly != null) {
            ButtonOnBackground secondaryButton = this.secondaryButton;
            secondaryButton.setVisibility(View.VISIBLE);
            ButtonHaptics.attach(secondaryButton, animator);
            // The second label is built against the first plan only when the discount flag is on
            // and a first plan exists; otherwise it gets null.
            secondaryButton.setText(buildPlanLabel(monthly, !showYearlyDiscount || yearly == null ? null : yearly));
            secondaryButton.setOnClickListener(new ButtonClickListener(this, secondaryButton, monthly, 1));
        }
    }
}
