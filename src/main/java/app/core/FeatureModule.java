package app.core;

import kotlin.Unit;

/**
 * A type that a definition of the DI container is also bound to (SupportDialogBinder adds it to a binding's types),
 * and a module that the root module includes (ModuleRegistry).
 */
public interface FeatureModule {
    /**
     * Built once: the first commit's feature declarations (ActionDispatcher9 16; ActionDispatcher5 3: theming;
     * WidgetActionHandler2 21: categorization). The usage breaker's (SetupActions 13) joins them once SetupActions
     * is in the build.
     */
    ComponentRegistry REGISTRY = ComponentRegistryKt.installBindings(registry -> {
        new ActionDispatcher9(16).invoke(registry);
        new ActionDispatcher5(3).invoke(registry);
        new WidgetActionHandler2(21).invoke(registry);
        return Unit.INSTANCE;
    });

    static ComponentRegistry getRegistry() {
        return REGISTRY;
    }
}
