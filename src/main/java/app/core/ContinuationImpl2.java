/*
 * Keeps the saved locals of a suspended call into the host and, on resumption, stores the result
 * and calls the host again with itself as the continuation.
 */
package app.core;

import android.content.Context;
import android.view.View;

public final class ContinuationImpl2 extends ResolvableSource {
    public Failure2 failure;
    public AnalyticsConsentStore analyticsTracker;
    public Context context;
    public PurchaseDetails purchaseDetails;
    public Object result;
    public int label;
    public AnimationConfig animationConfig;
    public Exception exception;
    public View view;
    public final ChainHost host;

    public ContinuationImpl2(ChainHost showAdProcess$1, ResolvableSource continuation) {
        super(continuation);
        this.host = showAdProcess$1;
    }

    @Override
    public final Object InvokeSuspend(Object p0) {
        this.result = p0;
        // Sets the sign bit of label and leaves its lower bits as they were.
        this.label |= Integer.MIN_VALUE;
        return this.host.invoke(null, null, null, null, null, null, null, null, this);
    }
}
