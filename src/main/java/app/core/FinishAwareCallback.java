/*
 * Bridges preference callbacks to launcher actions. onChanged compares the weather setting with
 * the incoming enabled flag. It only runs the gesture settings panel when the two differ. execute
 * picks its action from the stage fixed at construction. Stage 0 applies icon pack settings and
 * may close the settings screen. Any other stage launches a coroutine on the model's scope.
 */
package app.core;

import dralalio.launcher.settings.SettingsActivity;

public final class FinishAwareCallback implements LinkClickListener, ChangeListener {
    public final HomeFeaturesScreen state;

    /**
     * Selects the branch execute takes: 0 applies icon pack settings, and every other value
     * launches the collect task.
     */
    public final int stage;

    public FinishAwareCallback(final HomeFeaturesScreen state, final int stage) {
        
        this.stage = stage;
        this.state = state;
    }
    

    @Override
    public final boolean onChanged(final ContextHolder preference, final ClickTarget newValue, final boolean currentEnabled) {
        final HomeFeaturesScreen state = this.state;
        // Equal values return true without touching the panel; a mismatch runs the panel and
        // returns false.
        if (state.isWeatherEnabled() == currentEnabled) {
            return true;
        }
        ((SettingsPanel) state.gestureSettings).run();
        return false;
    }

    @Override
    public final boolean execute(final MenuItemHolder associatedPreference, final ClickTarget newValue) {
        final int i = stage;
        final HomeFeaturesScreen state = this.state;
        switch (i) {
            case 0:
                {
                    // The settings screen is closed only when apply returns true and the current
                    // activity is a SettingsActivity; execute returns false either way.
                    if (state.iconPackSettings.apply(((LauncherModel) state.homeScreenHost).context, true)) {
                        final android.app.Activity activity = ActivityTracker.current();
                        if (activity != null && activity instanceof SettingsActivity) {
                            ((SettingsActivity) activity).finish();
                        }
                    }
                    return false;
                }
            default:
                {
                    CoroutineLauncher.launch(((LauncherModel) state.homeScreenHost).scope, null, 0, new CollectSetLambda(((LauncherModel) state.homeScreenHost), null, 1), 3);
                    return false;
                }
        }
    }
}
