package app.core;

/**
 * A home-features row's handler: kind 2 the weather switch, whose row is keyed WEATHER_ENABLED, the
 * setting it shows (the screen re-syncs the row when that key changes); kind 1 the smart sort row's
 * click, kind 0 the add-widget row's click.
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

    /** The add-widget row (kind 0) adds a widget to the home stack, as the home-widget sheet's tile does. */
    @Override
    public boolean onLinkClick(MenuItemHolder item, ClickTarget target) {
        if (kind == 0) {
            WidgetCreator creator = screen.iconPackSettings;
            return creator.addWidget(creator.getLauncher().getActiveStack(), false);
        }
        return false;
    }
}
