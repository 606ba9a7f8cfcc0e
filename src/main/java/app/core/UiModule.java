package app.core;

import kotlin.Unit;

/**
 * The UI module that the root module includes (ModuleRegistry): the first commit's declarations of the cards,
 * buttons, menus and toasts that the screens are drawn with (DatabaseMigration2 4), built once. The declarations of
 * the screens and views themselves (SetupActions 6) join it once SetupActions is in the build.
 */
public interface UiModule {
    ComponentRegistry REGISTRY = ComponentRegistryKt.installBindings(registry -> {
        new DatabaseMigration2(4).invoke(registry);
        return Unit.INSTANCE;
    });

    static ComponentRegistry getRegistry() {
        return REGISTRY;
    }
}
