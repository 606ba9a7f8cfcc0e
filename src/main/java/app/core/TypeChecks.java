package app.core;

import kotlin.jvm.internal.TypeIntrinsics;

/** Checks of a value's Kotlin type before a cast (Kotlin's own type intrinsics). */
public final class TypeChecks {
    private TypeChecks() {
    }

    /** @throws ClassCastException when function is not a function of arity arguments */
    public static void checkArity(int arity, Object function) {
        TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, arity);
    }
}
