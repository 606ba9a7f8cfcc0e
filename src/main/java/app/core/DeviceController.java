/*
 * Holds six collaborators in public final fields, each assigned once by the constructor and not
 * changed after, so every reader shares the instances it was built with; it has no behaviour of
 * its own.
 */
package app.core;

import android.content.SharedPreferences;

/** The device controller's dependencies, as the DI container builds it (ServiceFactory2 16). */
public final class DeviceController {
    public final ActivityLauncher activityLauncher;
    public final ItemFilter itemFilter;
    public final SharedPreferences preferences;
    public final ResultStore resultStore;
    public final LauncherPromptManager promptManager;
    public final Clock2 clock;

    /**
     * Stores each argument as passed, with no checks, so a null argument leaves that field null.
     */
    public DeviceController(ActivityLauncher activityLauncher, ItemFilter itemFilter, SharedPreferences preferences, ResultStore resultStore, LauncherPromptManager promptManager, Clock2 clock) {
        this.activityLauncher = activityLauncher;
        this.itemFilter = itemFilter;
        this.preferences = preferences;
        this.resultStore = resultStore;
        this.promptManager = promptManager;
        this.clock = clock;
    }
}
