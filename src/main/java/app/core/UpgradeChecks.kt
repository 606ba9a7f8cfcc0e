package app.core

import android.content.SharedPreferences

/** Whether the stored version name is the current one (1619), so no changelog is due. */
object UpgradeChecks {
    const val CURRENT_VERSION = 1619

    @JvmStatic
    fun isUpToDate(preferences: SharedPreferences): Boolean =
        preferences.getInt("dralalio.launcher.key.VERSION_NAME", 0) >= CURRENT_VERSION
}
