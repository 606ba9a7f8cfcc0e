package app.core;

/**
 * A home-features row's handler: kind 2 the weather switch, whose row is keyed KEY_WEATHER while the
 * setting it shows is WEATHER_ENABLED (the screen re-syncs the row when that key changes); kind 1 the
 * smart sort row's click, kind 0 the add-widget row's click, which no file shows more of.
 */
public final class WidgetHandler implements LinkClickListener, ChangeListener {
    public final HomeFeaturesScreen screen;
    public final int kind;

    public WidgetHandler(HomeFeaturesScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    /** True when the switch already shows the effective state; else the setting is written and the row follows it. */
    @Override
    public boolean onChanged(ContextHolder holder, ClickTarget target, boolean value) {
        if (screen.isWeatherEnabled() == value) {
            return true;
        }
        PrefsHelper.putBoolean(screen.sharedPrefs, "dralalio.launcher.key.WEATHER_ENABLED", value);
        return false;
    }

    @Override
    public boolean onLinkClick(MenuItemHolder item, ClickTarget target) {
        return false;
    }
}
