package app.core;

import android.content.SharedPreferences;

/**
 * The icon assistant's settings in the app's preferences: whether it is on (read when the settings
 * are made) and whether it corrects icons on its own (auto apply, read on each call). The defaults,
 * off and auto apply on, are a guess: no file shows them.
 */
public final class AssistantSettingsImpl implements AssistantSettings {
    public final SharedPreferences preferences;
    public final boolean enabled;

    public AssistantSettingsImpl(SharedPreferences preferences) {
        this.preferences = preferences;
        this.enabled = preferences.getBoolean("dralalio.launcher.key.ICON_ASSISTANT_ENABLED", false);
    }

    public boolean isAutocorrectEnabled() {
        return preferences.getBoolean("dralalio.launcher.key.ICON_ASSISTANT_AUTO_APPLY_ENABLED", true);
    }
}
