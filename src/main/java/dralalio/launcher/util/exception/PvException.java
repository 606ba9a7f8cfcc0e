package dralalio.launcher.util.exception;

import app.core.PurchaseDetails;

/**
 * A purchase could not be verified or attached to the account. errorCode says why (2: the device's
 * clock is off, 17: the purchase is attached to another account); purchase is the purchase concerned.
 * isServerError and isConnectionError tell the verification's retries how to wait: a server error
 * waits longer, a connection error waits for the network.
 */
public class PvException extends RuntimeException {
    public final int errorCode;
    public final PurchaseDetails purchase;
    public final boolean isServerError;
    public final boolean isConnectionError;
    /** The outcome as the purchase failure dialog reads it (DialogAction 25): a failed verification is an error. */
    public final Status status = new Status();

    public PvException(int errorCode, PurchaseDetails purchase, boolean isServerError, boolean isConnectionError, Throwable cause) {
        super("Purchase verification failed (" + errorCode + ")", cause);
        this.errorCode = errorCode;
        this.purchase = purchase;
        this.isServerError = isServerError;
        this.isConnectionError = isConnectionError;
    }

    /** A purchase's outcome: an error, or a purchase that was not finished. */
    public static final class Status {
        public boolean isError() {
            return true;
        }
    }
}
