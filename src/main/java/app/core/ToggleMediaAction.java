/*
 * Click and change handler for a HomeFeaturesScreen, where actionId picks what a toggle controls:
 * 1 means the usage breaker and any other value means the media player. Asking for the state
 * already in effect returns true. Otherwise the handler opens a screen, writes a preference or
 * launches a dialog, and returns false. A link click closes a current SettingsActivity, reloads
 * the parent screen and launches ToggleMediaCoroutine.
 */
package app.core;

import android.app.Activity;

import dralalio.launcher.settings.SettingsActivity;

public final class ToggleMediaAction implements LinkClickListener, ChangeListener {
    public final int actionId;
    public final HomeFeaturesScreen context;

    public ToggleMediaAction(HomeFeaturesScreen screen, int actionId) {
        this.actionId = actionId;
        this.context = screen;
    }

    @Override
    public boolean onChanged(ContextHolder source, ClickTarget target, boolean z) {
        int id = this.actionId;
        HomeFeaturesScreen screen = context;
        boolean result = false;
        switch (id) {
            case 1:
                // If the usage breaker already matches z, the call counts as handled; otherwise
                // the controller's host opens a screen with action code 5, and false is returned.
                if (((UsageBreaker) screen.usageBreaker).isEnabled() == z) {
                    result = true;
                } else {
                    UsageBreakerController controller = screen.notificationSettings;
                    ActionDispatcher7 dispatcher = controller.getHost();
                    ActionDispatcher action = new ActionDispatcher(5, controller);
                    ((ScreenTracker) dispatcher).openScreen(action);
                }
                return result;
            default:
                if (screen.isMediaPlayerEnabled() == z) {
                    result = true;
                } else if (((NotificationDotsManager) screen.featureSettings).isListenerEnabled()) {
                    PrefsHelper.putBoolean(screen.sharedPrefs, "dralalio.launcher.key.SHOW_MEDIA_PLAYER", z);
                } else {
                    NotificationOnboardingController prefsHelper = screen.prefsHelper;
                    CoroutineLauncher.launch(prefsHelper.dialogHost, null, 0,
                            new ShowDialogCoroutine(prefsHelper, null, 1), 3);
                }
                return result;
        }
    }

    @Override
    public boolean onLinkClicked(MenuItemHolder item, ClickTarget target) {
        Activity activity = ActivityTracker.INSTANCE.getCurrentActivity();
        if (activity != null && activity instanceof SettingsActivity) {
            ((SettingsActivity) activity).finish();
        }
        HomeFeaturesScreen screen = context;
        screen.parentScreen.reload();
        CoroutineLauncher.launch(screen.widgetSettings, null, 0, new ToggleMediaCoroutine(screen, null, 0), 3);
        return false;
    }
}
