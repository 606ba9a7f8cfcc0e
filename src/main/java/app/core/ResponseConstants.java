package app.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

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

    /**
     * The result receiver that the proxy billing activity was started with: the ResultReceiver among its
     * intent's extras (the library keeps its own copy private), or null when it has none.
     */
    public static ResultReceiver receiverOf(Activity activity) {
        Bundle extras = activity.getIntent() == null ? null : activity.getIntent().getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value instanceof ResultReceiver) {
                    return (ResultReceiver) value;
                }
            }
        }
        return null;
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }
}
