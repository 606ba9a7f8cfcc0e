/*
 * Builds the help settings page: a titled screen with one row per entry of
 * HelpSuggestions.SECTIONS. Each row's click submits that section's HelpDialogBuilder to the
 * screen host. The finished screen is added to its parent before it is returned.
 */
package app.core;

import android.content.Context;

import dralalio.launcher.R;
import dralalio.launcher.settings.SettingsActivity;

/**
 * The help and feedback settings page (KEY_SCREEN_HELP): one row for each help page (HelpDialogBuilder's, in
 * HelpSuggestions' order), which opens that page as a sheet over the settings.
 */
public final class HelpScreen extends LinkHost<SettingsActivity> implements SettingThree {
    public final HelpSuggestions suggestions;

    public HelpScreen(Context context, ChainHost chainHost, BatchSettings screens) {
        super(context, "KEY_SCREEN_HELP", "pref_screen_help");
        this.suggestions = new HelpSuggestions(chainHost);
        // The rows read suggestions.host when they are clicked, not when they are built, so a
        // later change to host reaches rows that already exist.
        this.suggestions.host = screens;
    }

    @Override
    public SettingsSection getCategory() {
        return SettingsSection.HELP_AND_FEEDBACK;
    }

    @Override
    public PreferenceScreen createScreen(SettingsActivity activity, PreferenceScreenBuilder parent) {
        PreferenceScreenBuilder builder = new PreferenceScreenBuilder(parent, key);
        builder.titleRes = R.string.header_need_help;
        builder.iconRes = R.drawable.ic_ip_act_help;
        // k is both the page index given to HelpDialogBuilder and the suffix of the row key, so
        // KEY_HELP_0 opens the first section, the how-to page.
        for (int k = 0; k < HelpSuggestions.SECTIONS.length; k++) {
            HelpDialogBuilder page = new HelpDialogBuilder(suggestions, k);
            MenuItemHolder row = new MenuItemHolder("KEY_HELP_" + k);
            row.titleRes = HelpSuggestions.SECTIONS[k];
            row.clickListener = new LinkClickListener() {
                @Override
                public boolean onLinkClick(MenuItemHolder item, ClickTarget target) {
                    BatchSettings.submit(suggestions.host, page);
                    return true;
                }
            };
            builder.add(row);
        }
        PreferenceScreen screen = builder.build();
        parent.addScreen(screen);
        return screen;
    }
}
