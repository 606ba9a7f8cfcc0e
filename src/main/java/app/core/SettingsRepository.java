package app.core;

import android.content.Context;
import android.content.SharedPreferences;

public final class SettingsRepository {
    static final String DEVICE_ID = "dralalio.launcher.key.DEVICE_ID";

    public final Context context;
    public final SharedPreferences preferences;

    public SettingsRepository(Context context, SharedPreferences sharedPreferences) {
        this.context = context;
        this.preferences = sharedPreferences;
    }

    /**
     * Both entry points run the same SettingsTask on the background dispatcher; only its last
     * argument differs, 0 here and 1 in applySettings.
     */
    public final Object loadSettings(ResolvableSource continuation) {
        return CoroutineLauncher.runWithContext(AppDispatchers.BACKGROUND, new SettingsTask(this, null, 0), continuation);
    }

    public final Object applySettings(ResolvableSource continuation) {
        return CoroutineLauncher.runWithContext(AppDispatchers.BACKGROUND, new SettingsTask(this, null, 1), continuation);
    }

    /**
     * The device id that backend calls send as X-Device-ID: made once at random and kept in the
     * preferences, so every later call sends the same id.
     */
    public final String readSecondaryFlag() {
        String deviceId = preferences.getString(DEVICE_ID, null);
        if (deviceId == null) {
            deviceId = java.util.UUID.randomUUID().toString();
            preferences.edit().putString(DEVICE_ID, deviceId).apply();
        }
        return deviceId;
    }

    /**
     * The token that a request made for the device alone carries (PricingOverviewSuspendLambda): the device id, at
     * once, so the caller's frame never suspends.
     */
    public final Object fetchToken(Object continuation) {
        return readSecondaryFlag();
    }
}
