package app.core;

import kotlin.reflect.KClass;

/** The modules' registration helper that binds a registered binding to one more type (Koin's bind). */
public final class BindingModuleInstaller {
    private BindingModuleInstaller() {
    }

    public static BindingCallback install(BindingCallback callback, KClass type) {
        return callback.bind(type);
    }
}
