/*
 * Click handler that holds a host view, a button and a position. On a click it plays a drag haptic
 * on the button and then asks the host's navigator to select the position's current value.
 */
package app.core;

import android.view.View;

import dralalio.launcher.ui.ButtonOnBackground;

public final class ButtonClickListener implements View.OnClickListener {
    public final int index;
    public final Position item;
    public final ButtonOnBackground button;
    public final SubscriptionDiscountView host;

    public ButtonClickListener(SubscriptionDiscountView subscriptionDiscountView, ButtonOnBackground buttonOnBackground, Position position, int i) {
        this.index = i;
        this.host = subscriptionDiscountView;
        this.button = buttonOnBackground;
        this.item = position;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        Position position = this.item;
        ButtonOnBackground buttonOnBackground = this.button;
        // The host field is assigned to a BillingClient variable, so SubscriptionDiscountView must
        // be a BillingClient subtype for this to compile.
        BillingClient billingClient = this.host;
        // Index 0 and every other index run the same two steps, so today index does not change the
        // behaviour.
        switch (i) {
            case 0:
                ((HapticFeedbackHelper) billingClient.hapticFeedback).performDragHaptic(buttonOnBackground, true);
                billingClient.navigator.select(position.current);
                return;
            default:
                ((HapticFeedbackHelper) billingClient.hapticFeedback).performDragHaptic(buttonOnBackground, true);
                billingClient.navigator.select(position.current);
                return;
        }
    }
}
