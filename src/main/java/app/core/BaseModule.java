package app.core;

import kotlin.Unit;

/**
 * A type that a definition of the DI container is also bound to (SupportDialogBinder adds it to a binding's types),
 * and a module that the root module includes (ModuleRegistry).
 */
public interface BaseModule {
    /**
     * Built once: the first commit's start-up declaration (ActionHandler2 10: preferences, config, backend,
     * analytics, database).
     */
    ComponentRegistry REGISTRY = ComponentRegistryKt.installBindings(registry -> {
        new ActionHandler2(10).invoke(registry);
        return Unit.INSTANCE;
    });

    static ComponentRegistry getRegistry() {
        return REGISTRY;
    }
}
