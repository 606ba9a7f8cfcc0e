/*
 * Holds nine collaborators in public final fields that the constructor sets once; it has no
 * methods, so every use of it is a direct field read.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/** The launcher controller's dependencies, as the DI container builds them (ServiceFactory 2). */
public final class LauncherController {
    public final Context context;
    public final SharedPreferences sharedPreferences;
    public final ClockSource clockSource;
    public final ClipboardStore clipboardStore;
    public final AppConfig2 appConfig2;
    public final SettingsScreen2 settingsScreen2;
    public final ActionDispatcher7 actionDispatcher7;
    public final LaunchSource launchSource;
    public final AppScope appScope;

    /**
     * Arguments are stored unchecked, so a null argument stays null in its field. All nine
     * parameter types differ, so passing two arguments in the wrong order fails to compile unless
     * one type extends another.
     */
    public LauncherController(Context context, SharedPreferences sharedPreferences, ClockSource clockSource, ClipboardStore clipboardStore, AppConfig2 appConfig2, SettingsScreen2 settingsScreen2, ActionDispatcher7 actionDispatcher7, LaunchSource launchSource, AppScope appScope) {
        this.context = context;
        this.sharedPreferences = sharedPreferences;
        this.clockSource = clockSource;
        this.clipboardStore = clipboardStore;
        this.appConfig2 = appConfig2;
        this.settingsScreen2 = settingsScreen2;
        this.actionDispatcher7 = actionDispatcher7;
        this.launchSource = launchSource;
        this.appScope = appScope;
    }
}
