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
) : PackLoader, IconPackLoader {

    val autoRestore: Boolean get() = preferences.getBoolean(ASSISTANT_ENABLED, false)

    fun canAutocorrect(): Boolean = preferences.getBoolean(AUTO_APPLY_ENABLED, false)

    override fun isRestricted(): Boolean = false

    /** The custom icons set for icon pack launcherIppn (the selected one when null), oldest first. */
    @Suppress("UNCHECKED_CAST")
    fun customIcons(launcherIppn: String? = iconPacks.selectedPackage()): List<CustomIconRecord> =
        DbUtil.performBlocking<Any?>(database.db, true, false, DatabaseTask(launcherIppn ?: "", 4)) as List<CustomIconRecord>

    /**
     * The installed icon packs whose appfilter maps the entry's activity, each as its package and the drawable it maps
     * the activity to (the app icon picker's offers, IconPackSection.filterPacks).
     */
    override suspend fun loadPacks(entry: AppEntry): Collection<CustomIcon> {
        val component = (entry as? FilterItem)?.appInfo?.componentName ?: return emptyList()
        val context = org.koin.java.KoinJavaComponent.get<android.content.Context>(android.content.Context::class.java)
        return (org.koin.java.KoinJavaComponent.get<Stub>(Stub::class.java) as StubImpl).iconPacks().filterIsInstance<InstalledIconPack>().mapNotNull {
            val resources = context.packageManager.getResourcesForApplication(it.packageName)
            val name = ResourceKind.parseAppFilter(context, PackageInfo(it.packageName, resources), IconCallback.currentShape())
                .components["ComponentInfo{" + component.flattenToString() + "}"]
            val id = if (name == null) 0 else resources.getIdentifier(name, "drawable", it.packageName)
            if (id == 0) null else CustomIcon(it.packageName, ResolvedResource(it.packageName, id))
        }
    }

    companion object {
        const val ASSISTANT_ENABLED = "dralalio.launcher.key.ICON_ASSISTANT_ENABLED"
        const val AUTO_APPLY_ENABLED = "dralalio.launcher.key.ICON_ASSISTANT_AUTO_APPLY_ENABLED"
    }
}
