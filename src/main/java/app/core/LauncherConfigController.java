/*
 * Stores six collaborators once in public final fields and has no behaviour of its own, so callers
 * read the fields directly; the references never change after construction.
 */
package app.core;

import android.content.SharedPreferences;

/** The launcher configuration controller's dependencies, as the DI container builds them (ServiceFactory 17). */
public final class LauncherConfigController {
    public final Injector injector;
    public final LauncherConfig launcherConfig;
    public final SharedPreferences sharedPreferences;
    public final SearchScreen searchScreen;
    public final BackgroundTasks backgroundTasks;
    public final Scheduler scheduler;

    /**
     * Each argument is stored as given, with no null check; the six parameter types all differ, so
     * a swapped argument is a compile error unless one type extends another.
     */
    public LauncherConfigController(Injector injector, LauncherConfig launcherConfig, SharedPreferences sharedPreferences, SearchScreen searchScreen, BackgroundTasks backgroundTasks, Scheduler scheduler) {
        this.injector = injector;
        this.launcherConfig = launcherConfig;
        this.sharedPreferences = sharedPreferences;
        this.searchScreen = searchScreen;
        this.backgroundTasks = backgroundTasks;
        this.scheduler = scheduler;
    }
}
