/*
 * Bundles the save system's factory, database, coroutine dispatcher, user profile service and
 * activity icon source into one holder whose final fields are each set once by the constructor.
 */
package app.core;

import dralalio.launcher.savesystem.Database;
import kotlinx.coroutines.CoroutineDispatcher;

/** The save system's dependencies, as the DI container builds them (DependencyFactory 22). */
public final class SaveSystemController {
    public final SaveSystemFactory saveSystemFactory;
    public final Database database;
    public final CoroutineDispatcher coroutineDispatcher;
    public final UserProfileService clock3;
    public final ActivityIconSource activityIconSource;

    /**
     * Stores each argument as given, with no null checks, so a null dependency surfaces only when
     * something reads that field.
     */
    public SaveSystemController(SaveSystemFactory saveSystemFactory, Database database, CoroutineDispatcher coroutineDispatcher, UserProfileService clock3, ActivityIconSource activityIconSource) {
        this.saveSystemFactory = saveSystemFactory;
        this.database = database;
        this.coroutineDispatcher = coroutineDispatcher;
        this.clock3 = clock3;
        this.activityIconSource = activityIconSource;
    }
}
