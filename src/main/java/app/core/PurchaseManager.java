package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The base of the purchase state holders: the listeners told when the purchase state changes, and the
 * store's purchases (PlayPurchaseManager, which each holder answers).
 */
public abstract class PurchaseManager implements PurchaseProvider, PlayPurchaseManager {

    public final List listeners = new ArrayList();

    /**
     * The listeners under the name the purchase screen attaches its billing data by while it is started
     * (attach adds one once, detach removes it).
     */
    public final Listeners lock = new Listeners();

    public final class Listeners {
        /** The attached listeners (LauncherTaskContinuation 1 tells them of new purchases, newest first). */
        public final ArrayList items = (ArrayList) listeners;

        public void attach(Object listener) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }

        public void detach(Object listener) {
            listeners.remove(listener);
        }
    }

    /**
     * The purchase as the billing side last reported it (AccountStatusNotifier reads it as purchaseState,
     * ProPurchaseController as status); no purchase until one is reported.
     */
    public volatile PurchaseStatus purchaseState = PurchaseStatus.NONE;

    public PurchaseStatus getStatus() {
        return purchaseState;
    }

    /**
     * The purchase state that the store's purchases give (LauncherTaskContinuation 1): active, through the Play
     * store, when one of them is purchased; else none. Whether it is a subscription or a trial was used is not told
     * by a purchase: neither.
     */
    public PurchaseStatus summarize(List purchases) {
        for (Object purchase : purchases) {
            if (purchase instanceof com.android.billingclient.api.Purchase
                    && ((com.android.billingclient.api.Purchase) purchase).getPurchaseState()
                    == com.android.billingclient.api.Purchase.PurchaseState.PURCHASED) {
                return new PurchaseStatus(true, true, false, false);
            }
        }
        return PurchaseStatus.NONE;
    }

    /** The scope that the purchase work runs in. */
    public final CoroutineJob scope = CoroutineLauncher.mainScope();

    // The secret commands' purchase switches (TOGGLE_PURCHASE_OVERRIDE, TOGGLE_PURCHASE_FLAGS,
    // TOGGLE_SUBSCRIPTION_OVERRIDE): each flips its switch and answers the new state (flags: null when
    // the toggle failed). They belong to the billing implementation, which is not rebuilt; none grants a purchase.
    public abstract boolean togglePurchaseOverride();

    public abstract Boolean togglePurchaseFlags();

    public abstract boolean toggleSubscriptionOverride();
}
