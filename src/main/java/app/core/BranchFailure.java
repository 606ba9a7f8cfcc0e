package app.core;

import kotlin.NoWhenBranchMatchedException;

/** Fails a choice that met a value none of its branches covers (Kotlin's NoWhenBranchMatchedException). */
public final class BranchFailure {
    private BranchFailure() {
    }

    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }
}
