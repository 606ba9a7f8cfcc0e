package app.core;

/**
 * A home-features row's handler: kind 0 the battery switch (a row that stores nothing itself: the
 * setting is SHOW_BATTERY), kind 1 the notification summary switch (its state follows the listener,
 * so it is written only while the listener has access), kind 2 the music apps row's click, which no
 * file shows more of.
 */
public final class ToggleHandler implements LinkClickListener, ChangeListener {
    public final HomeFeaturesScreen screen;
    public final int kind;

    public ToggleHandler(HomeFeaturesScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    /** True when the switch already shows the effective state; else the setting is written and the row follows it. */
    @Override
    public boolean onChanged(ContextHolder holder, ClickTarget target, boolean value) {
        HomeFeaturesScreen screen = this.screen;
        switch (kind) {
            case 0:
                if (screen.isBatteryEnabled() == value) {
                    return true;
                }
                PrefsHelper.putBoolean(screen.sharedPrefs, "dralalio.launcher.key.SHOW_BATTERY", value);
                return false;
            default:
                if (screen.isNotificationSummaryEnabled() == value) {
                    return true;
                }
                if (((NotificationDotsManager) screen.featureSettings).isListenerEnabled()) {
                    PrefsHelper.putBoolean(screen.sharedPrefs, "dralalio.launcher.key.NOTIFICATION_BATCHING_ENABLED", value);
                }
                return false;
        }
    }

    @Override
    public boolean onLinkClick(MenuItemHolder item, ClickTarget target) {
        return false;
    }
}
