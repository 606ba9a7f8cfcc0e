package app.core;

import android.os.Looper;

/** Thread checks of the analytics flags (LazyFlagCache reads its cache only on the main thread). */
public final class ThreadUtils {
    private ThreadUtils() {
    }

    /** Whether the calling thread is the app's main (UI) thread. */
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
