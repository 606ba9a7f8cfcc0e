package app.core;

import android.util.Log;

/** The billing code's log: debug messages go to the Android log. */
public final class Logs {
    public static final Logs INSTANCE = new Logs();

    private Logs() {
    }

    public void debug(String message) {
        Log.d("Billing", message);
    }
}
