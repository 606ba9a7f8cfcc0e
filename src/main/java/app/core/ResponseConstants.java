package app.core;

import android.content.Intent;
import android.os.Bundle;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

/**
 * Reads the billing flow's answer from the intent that Play's purchase screen returns (the proxy
 * billing activity hands its code and extras on): the response code under RESPONSE_CODE and the debug
 * message under DEBUG_MESSAGE, as Play Billing's BillingResult. No intent is an error; an intent
 * without a code is taken as OK.
 */
public final class ResponseConstants {
    static final String RESPONSE_CODE = "RESPONSE_CODE";
    static final String DEBUG_MESSAGE = "DEBUG_MESSAGE";

    private ResponseConstants() {
    }

    public static BillingResult fromIntent(Intent intent, String tag) {
        if (intent == null) {
            return result(BillingClient.BillingResponseCode.ERROR, "An internal error occurred.");
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return result(BillingClient.BillingResponseCode.ERROR, "An internal error occurred.");
        }
        Object code = extras.get(RESPONSE_CODE);
        int responseCode = code instanceof Integer ? (Integer) code
                : code instanceof Long ? (int) (long) (Long) code
                : code == null ? BillingClient.BillingResponseCode.OK : BillingClient.BillingResponseCode.ERROR;
        String message = extras.getString(DEBUG_MESSAGE);
        return result(responseCode, message != null ? message : "");
    }

    /** The same reading under the name the billing activity's result callback uses. */
    public static BillingResult resultFromIntent(Intent intent, String tag) {
        return fromIntent(intent, tag);
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }
}
