package app.core;

public final class ResultContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final BillingData billingData;

    public ResultContinuation(BillingData billingData, ContinuationImpl continuation) {
        super(continuation);
        this.billingData = billingData;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit makes resume treat this as a resumption, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        return BillingData.resume(this.billingData, null, null, this);
    }
}
