package app.core;

import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The anonymous usage id kept in the preferences under dralalio.launcher.key.USAGE_ID; a reset
 * (TaskDispatcher3) stores a fresh one with its generation time and sets usageId.
 */
public final class UsageIdHolder {
    public final SharedPreferences preferences;
    public UUID usageId;

    public UsageIdHolder(SharedPreferences preferences) {
        this.preferences = preferences;
        String stored = preferences.getString("dralalio.launcher.key.USAGE_ID", null);
        UUID id = null;
        if (stored != null) {
            try {
                id = UUID.fromString(stored);
            } catch (IllegalArgumentException e) {
                id = null;
            }
        }
        if (id == null) {
            // No usable id yet: one is made and stored the way a reset stores it.
            id = UUID.randomUUID();
            preferences.edit()
                    .putString("dralalio.launcher.key.USAGE_ID", id.toString())
                    .putLong("dralalio.launcher.key.USAGE_ID_GENERATION_TIME", System.currentTimeMillis())
                    .apply();
        }
        this.usageId = id;
    }
}
