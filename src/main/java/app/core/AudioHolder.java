package app.core;

import kotlin.jvm.functions.Function1;

/** Finishes a module's binding that is filed under its own type only (ValueConverter 18): its options, if any, are run. */
public final class AudioHolder {
    private AudioHolder() {
    }

    public static BindingCallback start(BindingCallback callback, Function1 options) {
        return callback.withOptions(options);
    }
}
