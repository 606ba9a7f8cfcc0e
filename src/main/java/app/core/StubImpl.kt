package app.core

/** The source of the icon packs the picker lists (the installed and the served ones). */
class StubImpl(private val installed: () -> List<IconPackOption>) : Stub {
    /**
     * The icon packs installed as apps: the installed packages whose resources hold an appfilter (the file that maps an
     * app's components to the pack's drawables, ResourceKind.parseAppFilter), each with its app's name and icon.
     */
    constructor(query: PackageQuery) : this({
        val manager = query.packageManager
        manager.getInstalledPackages(0).mapNotNull { installed ->
            val name = installed.packageName
            val resources = try {
                manager.getResourcesForApplication(name)
            } catch (e: android.content.pm.PackageManager.NameNotFoundException) {
                null
            }
            val appFilter = resources?.let { ResourceKind.openXmlResource(PackageInfo(name, it), "appfilter") }
            if (appFilter == null) null else {
                (appFilter as? android.content.res.XmlResourceParser)?.close()
                query.findIconPack(name)
            }
        }
    })

    fun iconPacks(): List<IconPackOption> = installed()
}
