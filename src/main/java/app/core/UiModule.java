package app.core;

import kotlin.Unit;

/**
 * The UI module that the root module includes (ModuleRegistry): the first commit's declarations of the screens and
 * views (SetupActions 6) and of the cards, buttons, menus and toasts they are drawn with (DatabaseMigration2 4),
 * built once.
 */
public interface UiModule {
    ComponentRegistry REGISTRY = ComponentRegistryKt.installBindings(registry -> {
        new SetupActions(6).invoke(registry);
        new DatabaseMigration2(4).invoke(registry);
        return Unit.INSTANCE;
    });

    static ComponentRegistry getRegistry() {
        return REGISTRY;
    }
}
