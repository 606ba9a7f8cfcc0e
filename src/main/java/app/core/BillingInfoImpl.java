package app.core;

import kotlinx.coroutines.CoroutineScope;

/** The billing row's info as the paywall binds it. */
public final class BillingInfoImpl extends BillingInfo {
    public BillingInfoImpl(CoroutineScope repository) {
        super(repository);
    }
}
