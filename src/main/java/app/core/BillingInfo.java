package app.core;

import kotlinx.coroutines.CoroutineScope;

/** What a billing row needs: the scope of the billing repository that its work runs in (null before it is ready). */
public class BillingInfo {
    public final CoroutineScope repository;

    public BillingInfo(CoroutineScope repository) {
        this.repository = repository;
    }
}
