package app.core;

public abstract class TaskDispatchers {
    /**
     * This is created once at class initialization and shared by all callers.
     */
    public static final ComponentRegistry DISPATCHER = BindingModuleInstaller.create(new DatabaseMigration2(4));
}
