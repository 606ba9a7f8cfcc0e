package app.core;

import java.util.Set;

/**
 * The clean-up of apps that are gone (the options sheet's REMOVE_UNINSTALLED tile, ActionHandler.onTileClicked 19): the
 * packages (name and user serial) whose stored items go, with the scope, dispatcher, database and factory it runs
 * with; mask is the compiled call's default-argument mask. No file shows its run, so it only keeps what it was given.
 */
public final class CollectionTask {
    public final Set<PackageEvent> packages;
    public final Object scope;
    public final Object dispatcher;
    public final Object database;
    public final Object factory;

    public CollectionTask(Set<PackageEvent> packages, Object scope, Object dispatcher, Object database, Object factory, int mask) {
        this.packages = packages;
        this.scope = scope;
        this.dispatcher = dispatcher;
        this.database = database;
        this.factory = factory;
    }
}
