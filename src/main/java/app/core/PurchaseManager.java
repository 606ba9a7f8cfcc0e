package app.core;

import java.util.ArrayList;
import java.util.List;

/** The base of the purchase state holders: the listeners told when the purchase state changes. */
public abstract class PurchaseManager implements PurchaseProvider {

    public final List listeners = new ArrayList();

    /**
     * The listeners under the name the purchase screen attaches its billing data by while it is started
     * (attach adds one once, detach removes it).
     */
    public final Listeners lock = new Listeners();

    public final class Listeners {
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

    /** The scope that the purchase work runs in. */
    public final CoroutineJob scope = CoroutineLauncher.mainScope();
}
