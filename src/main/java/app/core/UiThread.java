package app.core;

import android.os.Handler;

/**
 * Posting work to a thread's handler.
 */
public final class UiThread {
    private UiThread() {
    }

    public static boolean post(Handler handler, Runnable action) {
        return handler.post(action);
    }
}
