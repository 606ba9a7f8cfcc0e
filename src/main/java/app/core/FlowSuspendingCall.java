package app.core;

/**
 * Stores the resumed result and re-enters resolvePurchaseType with this same continuation.
 */
public final class FlowSuspendingCall extends ResolvableSource {
    public Object result;
    public int state;
    public final ProPurchaseController owner;

    public FlowSuspendingCall(ProPurchaseController proPurchaseController, SuspendContinuation continuation) {
        super(continuation);
        this.owner = proPurchaseController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed
        this.state |= Integer.MIN_VALUE;
        return this.owner.resolvePurchaseType(this);
    }
}
