package app.core;

import kotlinx.coroutines.CoroutineScope;

/**
 * The billing row's info as the paywall binds it; the purchase screen's sheets (BillingClient) are one, with their own
 * scope, since a sheet button's action gets the sheet in this role (ViewActionDispatcher 15, the account error sheet's
 * "Fix it").
 */
public class BillingInfoImpl extends BillingInfo {
    public BillingInfoImpl(CoroutineScope repository) {
        super(repository);
    }
}
