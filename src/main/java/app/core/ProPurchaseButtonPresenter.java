/*
 * Adds an optional tertiary button to the subscription purchase screen and lets the screen always
 * be exited. setUp first runs the base set-up, then reads the header summary from purchaseData. If
 * that summary carries an offer, the tertiary button is shown with a plan label built from the
 * offer, and a click handler is bound to it. The canBeExited field is fixed to true in the
 * constructor, and the override returns it.
 */
package app.core;

import android.view.View;
import dralalio.launcher.purchase.ui.PurchaseProActivity;
import dralalio.launcher.ui.ButtonOnBackground;

public final class ProPurchaseButtonPresenter extends SubscriptionDiscountView {
    public final boolean canBeExited;

    public ProPurchaseButtonPresenter(PurchaseProActivity purchaseProActivity, ItemProvider itemProvider, PurchaseCallback callback) {
        super(purchaseProActivity, itemProvider, callback);
        canBeExited = true;
    }

    @Override
    public final void setUp() {
        super.setUp();
        RankingData summary = purchaseData.getHeader();
        // A missing summary and a summary without an offer both leave the button untouched.
        Position purchase = summary == null ? null : summary.offer;
        if (purchase != null) {
            ButtonOnBackground textView = tertiaryButton;
            textView.setVisibility(View.VISIBLE);
            // Passing null as the second argument builds the label from the offer alone.
            textView.setText(buildPlanLabel(purchase, null));
            textView.setOnClickListener(new ClickActionHandler2(15, this, purchase));
        }
    }

    @Override
    public final boolean canBeExited() {
        return canBeExited;
    }
}
