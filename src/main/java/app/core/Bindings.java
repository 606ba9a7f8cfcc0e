package app.core;

import kotlin.jvm.functions.Function1;

/** Runs options (or none) on a registered binding (Koin's withOptions), as AnimatorAwait.bind does. */
public final class Bindings {

    private Bindings() {
    }

    public static BindingCallback bind(BindingCallback callback, Function1 options) {
        return callback.withOptions(options);
    }
}
