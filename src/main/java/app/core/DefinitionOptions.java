package app.core;

import kotlin.jvm.functions.Function1;
import org.koin.core.definition.Callbacks;

/** The modules' option that gives a registered binding its close callback (Koin's onClose). */
public final class DefinitionOptions {
    private DefinitionOptions() {
    }

    /** handler (or null, for none) gets the instance when the container drops it. */
    public static BindingCallback onClose(BindingCallback callback, Function1 handler) {
        if (handler != null) {
            callback.registration.getBeanDefinition().setCallbacks(new Callbacks<>(handler));
        }
        return callback;
    }
}
