package app.core;

import kotlin.Result;

/** Rethrows the failure that a resumed coroutine result holds; a plain value passes. */
public final class dDJzjs7aewbmmepEMNSgP5 {
    private dDJzjs7aewbmmepEMNSgP5() {
    }

    public static void ZuGJUvytWPX2xOiCXECd4U(Object result) {
        if (result instanceof Result.Failure) {
            throw sneaky(((Result.Failure) result).exception);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneaky(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
