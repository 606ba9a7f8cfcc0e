package app.core

import kotlin.Unit

/**
 * The click on an icon pack's option in the picker: it applies the pack (or re-applies it when it
 * is already selected) on the search screen it is clicked on.
 */
class SelectIconPackAction(
    private val manager: IconPackDownloadManager,
    private val iconPack: IconPackOption,
    completion: Any?,
    private val index: Int,
) : suspend (Any?) -> Any? {
    override suspend fun invoke(screen: Any?): Any? {
        val selected = (manager.iconPackState as? SubscribableImpl)?.selectedPackage()
        IconPackDownloadManager.showRatePromptIfEligible(manager, screen as SearchScreen, selected ?: "", iconPack)
        return Unit
    }
}
