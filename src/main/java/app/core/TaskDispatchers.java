package app.core;

import java.util.concurrent.Executor;

public abstract class TaskDispatchers {
    /** Runs each task at once on the thread that hands it over (LocationClient's completion callbacks). */
    public static final Executor DIRECT = Runnable::run;

    /**
     * This is created once at class initialization and shared by all callers.
     */
    public static final ComponentRegistry DISPATCHER = BindingModuleInstaller.create(new DatabaseMigration2(4));
}
