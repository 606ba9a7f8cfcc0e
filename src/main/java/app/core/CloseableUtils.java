package app.core;

import java.io.Closeable;

/** Closing a stream after a failure (Kotlin's closeFinally): the close's own failure is added to the first one. */
public final class CloseableUtils {
    private CloseableUtils() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
