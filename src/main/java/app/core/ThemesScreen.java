package app.core;

import android.content.Context;

import dralalio.launcher.R;
import dralalio.launcher.settings.SettingsActivity;
import dralalio.launcher.themes.ThemesActivity;

/**
 * The themes settings page (KEY_SCREEN_THEMES, "Themes"): its "Predefined themes" row opens the themes screen, the
 * path that the theme tip gives (DialogAction 24: settings, themes, predefined themes); "Your themes" opens it on the
 * user's own themes (tab 1).
 */
public final class ThemesScreen extends LinkHost<SettingsActivity> implements SettingTwo {

    public ThemesScreen(Context context) {
        super(context, "KEY_SCREEN_THEMES", "pref_screen_themes");
    }

    @Override
    public SettingsSection getCategory() {
        return SettingsSection.THEMES;
    }

    @Override
    public PreferenceScreen createScreen(SettingsActivity activity, PreferenceScreenBuilder parent) {
        PreferenceScreenBuilder builder = new PreferenceScreenBuilder(parent, key);
        builder.titleRes = R.string.pref_themes;
        builder.iconRes = R.drawable.ic_ip_cat_theme;
        MenuItemHolder row = new MenuItemHolder("KEY_PREDEFINED_THEMES");
        row.titleRes = R.string.pref_predefined_themes_title;
        row.clickListener = new LinkClickListener() {
            @Override
            public boolean onLinkClick(MenuItemHolder item, ClickTarget target) {
                ThemesActivity.launch(0, activity, null);
                return true;
            }
        };
        builder.add(row);
        // The user's own themes: the themes screen's tab 1.
        MenuItemHolder own = new MenuItemHolder("KEY_USER_THEMES");
        own.titleRes = R.string.pref_user_themes_title;
        own.clickListener = new LinkClickListener() {
            @Override
            public boolean onLinkClick(MenuItemHolder item, ClickTarget target) {
                ThemesActivity.launch(1, activity, null);
                return true;
            }
        };
        builder.add(own);
        PreferenceScreen screen = builder.build();
        parent.addScreen(screen);
        return screen;
    }
}
