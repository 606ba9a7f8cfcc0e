package app.core

import android.content.SharedPreferences

/**
 * The icon assistant's settings and the custom icons of the selected icon pack. With auto-restore
 * on, custom icons are restored when the pack changes; autocorrect also lets the assistant replace
 * icons that the new pack lacks.
 */
class PackLoaderImpl(
    private val preferences: SharedPreferences,
    private val database: DatabaseHolder,
    private val iconPacks: SubscribableImpl,
) : PackLoader {

    val autoRestore: Boolean get() = preferences.getBoolean(ASSISTANT_ENABLED, false)

    fun canAutocorrect(): Boolean = preferences.getBoolean(AUTO_APPLY_ENABLED, false)

    override fun isRestricted(): Boolean = false

    /** The custom icons set for icon pack launcherIppn (the selected one when null), oldest first. */
    @Suppress("UNCHECKED_CAST")
    fun customIcons(launcherIppn: String? = iconPacks.selectedPackage()): List<CustomIconRecord> =
        DbUtil.performBlocking<Any?>(database.db, true, false, DatabaseTask(launcherIppn ?: "", 4)) as List<CustomIconRecord>

    companion object {
        const val ASSISTANT_ENABLED = "dralalio.launcher.key.ICON_ASSISTANT_ENABLED"
        const val AUTO_APPLY_ENABLED = "dralalio.launcher.key.ICON_ASSISTANT_AUTO_APPLY_ENABLED"
    }
}
