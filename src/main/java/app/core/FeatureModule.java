package app.core;

import kotlin.Unit;

/**
 * A type that a definition of the DI container is also bound to (SupportDialogBinder adds it to a binding's types),
 * and a module that the root module includes (ModuleRegistry).
 */
public interface FeatureModule {
    /**
     * Built once: the first commit's feature declarations (SetupActions 13: the usage breaker; ActionDispatcher9
     * 16; ActionDispatcher5 3: theming; WidgetActionHandler2 21: categorization).
     */
    ComponentRegistry REGISTRY = ComponentRegistryKt.installBindings(registry -> {
        new SetupActions(13).invoke(registry);
        new ActionDispatcher9(16).invoke(registry);
        new ActionDispatcher5(3).invoke(registry);
        new WidgetActionHandler2(21).invoke(registry);
        return Unit.INSTANCE;
    });

    static ComponentRegistry getRegistry() {
        return REGISTRY;
    }
}
