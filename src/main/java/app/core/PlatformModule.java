package app.core;

import kotlin.Unit;

/**
 * A type that a definition of the DI container is also bound to (SupportDialogBinder adds it to a binding's types),
 * and a module that the root module includes (ModuleRegistry).
 */
public interface PlatformModule {
    /**
     * Built once: none of the first commit's declarations binds mainly system services, so it declares nothing.
     */
    ComponentRegistry REGISTRY = ComponentRegistryKt.installBindings(registry -> Unit.INSTANCE);

    static ComponentRegistry getRegistry() {
        return REGISTRY;
    }
}
