package app.core;

import android.content.SharedPreferences;

/**
 * The "new update available" tip: the app version whose update the user dismissed
 * (dismissedVersionPref, 0 until one is; the tip's dismiss stores this build's version, 1619,
 * ActionDispatcher kind 3), under the key that AppUpdateChecker reads before it files the tip.
 */
public final class UpdateFlow {
    /** The delegated property that dismissedVersionPref stands for. */
    public static final PropertyReference[] properties = {
            new PropertyReference(UpdateFlow.class, "dismissedVersion", "getDismissedVersion()I", 0),
    };

    public final LegacyMigrationPref dismissedVersionPref;

    public UpdateFlow(SharedPreferences preferences) {
        this.dismissedVersionPref = new LegacyMigrationPref(preferences, "dralalio.launcher.key.UPDATE_TIP_DISMISSED", 0);
    }
}
