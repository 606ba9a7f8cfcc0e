package app.core;

/** What the options sheet's package clean-up (CollectionTask) runs with: its scope, dispatcher, database and factory. */
public final class TaskDeps {
    public final Object scope;
    public final Object dispatcher;
    public final Object database;
    public final Object factory;

    public TaskDeps(Object scope, Object dispatcher, Object database, Object factory) {
        this.scope = scope;
        this.dispatcher = dispatcher;
        this.database = database;
        this.factory = factory;
    }
}
