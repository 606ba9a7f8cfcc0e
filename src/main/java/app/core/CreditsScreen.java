package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The credits screen that the community settings' credits row opens (PrefActionHandler 0): a settings screen made from
 * the settings host's context, preferences, theme and insets. No file shows its content, so it lists no items.
 */
public final class CreditsScreen extends BaseDestination {
    public final Object theme;
    public final Object insets;

    public CreditsScreen(Context context, SharedPreferences preferences, Object theme, Object insets) {
        super(hostOf(context, preferences), ScreenType.SETTINGS, new int[0], 0);
        this.theme = theme;
        this.insets = insets;
    }

    private static ScreenHost hostOf(Context context, SharedPreferences preferences) {
        ScreenHost host = new ScreenHost();
        host.context = context;
        host.preferences = preferences;
        return host;
    }
}
