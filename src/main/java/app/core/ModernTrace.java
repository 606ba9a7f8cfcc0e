package app.core;

import android.os.Trace;

/** Platform tracing calls added in Android 10 (callers check the version). */
public final class ModernTrace {
    private ModernTrace() {
    }

    /** Ends the async trace section that began with the same name and cookie. */
    public static void endAsyncSection(String name, int cookie) {
        Trace.endAsyncSection(name, cookie);
    }
}
