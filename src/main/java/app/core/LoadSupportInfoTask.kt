package app.core

/**
 * The block that finds how the selected icon pack's maker can be reached, on a background
 * dispatcher: through its store listing when a pack is selected, else not at all.
 */
class LoadSupportInfoTask(private val manager: IconPackDownloadManager, completion: Any?, private val index: Int) : suspend (Any?) -> SupportInfo {
    override suspend fun invoke(scope: Any?): SupportInfo {
        val packageName = (manager.iconPackState as? SubscribableImpl)?.selectedPackage() ?: return SupportInfo()
        return ContactSupportInfo(packageName)
    }
}
