package dralalio.launcher.util.exception;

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
}
