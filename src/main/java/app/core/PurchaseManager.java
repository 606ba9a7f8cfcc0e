package app.core;

import java.util.ArrayList;
import java.util.List;

/** The base of the purchase state holders: the listeners told when the purchase state changes. */
public abstract class PurchaseManager implements PurchaseProvider {

    public final List listeners = new ArrayList();

    /** The scope that the purchase work runs in. */
    public final CoroutineJob scope = CoroutineLauncher.mainScope();

    // The secret commands' purchase switches (TOGGLE_PURCHASE_OVERRIDE, TOGGLE_PURCHASE_FLAGS,
    // TOGGLE_SUBSCRIPTION_OVERRIDE): each flips its switch and answers the new state (flags: null when
    // the toggle failed). They belong to the billing implementation, which is not rebuilt; none grants a purchase.
    public abstract boolean togglePurchaseOverride();

    public abstract Boolean togglePurchaseFlags();

    public abstract boolean toggleSubscriptionOverride();
}
