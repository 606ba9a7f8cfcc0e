/*
 * Stores a resumed result and label, then calls checkServiceReady again on the same
 * BillingRepository, passing itself so the call can continue.
 */
package app.core;

public final class CheckServiceReadyContinuation extends ResolvableSource {
    public Object result;
    public int label;
    public final BillingRepository repository;

    public CheckServiceReadyContinuation(BillingRepository billingRepository, ResolvableSource resolvableSource) {
        super(resolvableSource);
        this.repository = billingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The label's sign bit is set before re-entry, leaving its lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.repository.checkServiceReady(this);
    }
}
