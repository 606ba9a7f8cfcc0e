package app.core;

import android.content.SharedPreferences;

/**
 * The search settings: the preferences and the services its page reads and changes (web suggestions,
 * contact search and its permission, the Sesame import, the search gesture), and the scopes its
 * actions run in. The callers name some of them twice: scope and kind are the one settings host,
 * preferences and store the one preferences file, gestureSettings and gestureConfig the one gesture
 * setting.
 */
public final class ChannelHolder {
    public final SharedPreferences preferences;
    public final SharedPreferences store;
    public final BatchSettings scope;
    public final BatchSettings kind;
    /** The coroutine scope that enabling contact search runs in. */
    public final CoroutineScope channel;
    public final NavigationHost navigationHost;
    public final WebSearchSuggestions suggestions;
    /** Whether contact search is on. */
    public final SettingItem permissionChecker;
    public final Object permissions;
    public final Object importController;
    public final SearchGesturePolicy gestureSettings;
    public final SearchGesturePolicy gestureConfig;
    /** The contact search toggle's setting and value, as the dialog's toggle takes them. */
    public final ClockSource toggleSetting;
    public final ClipboardStore toggleValue;

    public ChannelHolder(SharedPreferences preferences, BatchSettings scope, CoroutineScope channel,
                         NavigationHost navigationHost, WebSearchSuggestions suggestions,
                         SettingItem permissionChecker, Object permissions, Object importController,
                         SearchGesturePolicy gestureSettings, ClockSource toggleSetting, ClipboardStore toggleValue) {
        this.preferences = preferences;
        this.store = preferences;
        this.scope = scope;
        this.kind = scope;
        this.channel = channel;
        this.navigationHost = navigationHost;
        this.suggestions = suggestions;
        this.permissionChecker = permissionChecker;
        this.permissions = permissions;
        this.importController = importController;
        this.gestureSettings = gestureSettings;
        this.gestureConfig = gestureSettings;
        this.toggleSetting = toggleSetting;
        this.toggleValue = toggleValue;
    }
}
