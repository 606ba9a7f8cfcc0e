package app.core;

import kotlin.ResultKt;

/** Rethrows the failure that a resumed coroutine result holds; a plain value passes. */
public final class dDJzjs7aewbmmepEMNSgP5 {
    private dDJzjs7aewbmmepEMNSgP5() {
    }

    public static void ZuGJUvytWPX2xOiCXECd4U(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
