/*
 * Gathers the shortcut screen's eight dependencies into final fields that the constructor fills
 * once from its arguments; the class does no work of its own, so readers take each collaborator
 * straight from its field.
 */
package app.core;

import android.content.pm.PackageManager;
import dralalio.launcher.savesystem.Database;
import kotlinx.coroutines.CoroutineDispatcher;

/** The shortcut screen's dependencies, as the DI container builds them (DependencyFactory 7). */
public final class ShortcutScreen {
    public final ConsentSettings consentSettings;
    public final CoroutineDispatcher coroutineDispatcher;
    public final Database database;
    public final ActivityIconSource activityIconSource;
    public final ItemFilter itemFilter;
    public final TaskFactory taskFactory;
    public final PackageManager packageManager;
    public final ScreenNavigator screenNavigator;

    /**
     * Each argument is stored unchanged in the field of the same name, with no null check, so a
     * null passed here stays null for every reader.
     */
    public ShortcutScreen(ConsentSettings consentSettings, CoroutineDispatcher coroutineDispatcher, Database database, ActivityIconSource activityIconSource, ItemFilter itemFilter, TaskFactory taskFactory, PackageManager packageManager, ScreenNavigator screenNavigator) {
        this.consentSettings = consentSettings;
        this.coroutineDispatcher = coroutineDispatcher;
        this.database = database;
        this.activityIconSource = activityIconSource;
        this.itemFilter = itemFilter;
        this.taskFactory = taskFactory;
        this.packageManager = packageManager;
        this.screenNavigator = screenNavigator;
    }
}
