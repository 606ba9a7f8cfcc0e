package app.core;

import kotlin.Unit;

/**
 * The data module that the root module includes (ModuleRegistry): the first commit's declaration of the database
 * and its stores (DatabaseMigration2 7), built once.
 */
public interface DataModule {
    ComponentRegistry REGISTRY = ComponentRegistryKt.installBindings(registry -> {
        new DatabaseMigration2(7).invoke(registry);
        return Unit.INSTANCE;
    });

    static ComponentRegistry getRegistry() {
        return REGISTRY;
    }
}
