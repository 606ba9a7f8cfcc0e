package dralalio.launcher.util.exception;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

/**
 * A billing request ended with an unsuccessful result. result is what the billing connection gave;
 * billingResult is that result when it is the billing library's own, else null.
 */
public class BrException extends RuntimeException {
    public final Object result;
    public final BillingResult billingResult;

    public BrException(Object result) {
        super(String.valueOf(result));
        this.result = result;
        this.billingResult = result instanceof BillingResult ? (BillingResult) result : null;
    }

    /** The billing library's result, as the purchase side reads the reason of the failure; null when there is none. */
    public final BillingResult getReason() {
        return billingResult;
    }

    /**
     * Whether the request failed for want of a network: the device has no connection, or the store's
     * service could not be reached (service disconnected or unavailable, network error).
     */
    public final boolean isNetworkError(app.core.NetworkStatus status) {
        if (status != null && !status.isConnected()) {
            return true;
        }
        if (billingResult == null) {
            return false;
        }
        int code = billingResult.getResponseCode();
        return code == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED
                || code == BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE
                || code == BillingClient.BillingResponseCode.NETWORK_ERROR;
    }
}
