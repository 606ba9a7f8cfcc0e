/*
 * Groups six collaborators, among them a coroutine scope, a database and several factories, into
 * one immutable object. The constructor sets its public final fields once, and callers read them
 * directly.
 */
package app.core;

import dralalio.launcher.savesystem.Database;

public final class AnimationBundle {

    public final AppCoroutineScope animator;

    public final xHQhTJmjAzjSkCSD dispatcher;

    public final Database database;

    public final ActivityIconSource removeHandler;

    public final TaskFactory endHandler;

    public final SaveSystemFactory runningCheck;

    public AnimationBundle(
        AppCoroutineScope animator,
        xHQhTJmjAzjSkCSD dispatcher,
        Database database,
        ActivityIconSource api,
        TaskFactory networkScope,
        SaveSystemFactory interactor
    ) {
        this.animator = animator;
        this.dispatcher = dispatcher;
        this.database = database;
        // The parameter names differ from the field names: api is stored as removeHandler,
        // networkScope as endHandler and interactor as runningCheck.
        this.removeHandler = api;
        this.endHandler = networkScope;
        this.runningCheck = interactor;
    }
}
