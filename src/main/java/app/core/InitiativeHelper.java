package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.R;

/**
 * The digital wellbeing initiative as a feature's join sheet offers it (DialogContinuation): taking
 * part is the initiative version the user joined (WELLBEING_INITIATIVE_OPT_IN_VERSION; 0 none, 1 the
 * first version that migrated users hold). Joining stores the current version, 2 (the v2 texts ask
 * first-version users to keep taking part). Its sheets show what is shared (intro) and where it is
 * turned off (footer), as the app categorization sheet does.
 */
public final class InitiativeHelper {
    public static final String OPT_IN_VERSION_KEY = "dralalio.launcher.key.WELLBEING_INITIATIVE_OPT_IN_VERSION";
    public static final int CURRENT_VERSION = 2;

    public final SharedPreferences preferences;

    public InitiativeHelper(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** Whether the user takes part in the current version. */
    public boolean isOptedIn() {
        return preferences.getInt(OPT_IN_VERSION_KEY, 0) >= CURRENT_VERSION;
    }

    /** Takes part in the current version ("Count me in"). */
    public void join() {
        preferences.edit().putInt(OPT_IN_VERSION_KEY, CURRENT_VERSION).apply();
    }

    /** What taking part shares: anonymous app usage. */
    public static void addIntro(PlaygroundPage p) {
        Context context = p.context;
        PlaygroundPage.addCaretTile(p, new Object(),
                context.getText(R.string.wellbeing_initiative_v2_app_usage_tracking_title),
                context.getText(R.string.wellbeing_initiative_v2_app_usage_tracking_description),
                p.createIdentifier(R.drawable.ic_ip_act_user_circled), null, false, 880);
    }

    /** Where taking part is turned off again. */
    public static void addFooter(PlaygroundPage p) {
        Context context = p.context;
        p.addDivider();
        String settingsPath = Checks.buildSettingsPath(context, R.string.pref_title, R.string.pref_advanced,
                R.string.pref_privacy_settings, R.string.digital_wellbeing_initiative);
        PlaygroundPage.addMessage(p, context.getString(R.string.disable_at_any_time, settingsPath), true, 12);
    }
}
