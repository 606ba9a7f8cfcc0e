package app.core

/** The dialog that tells how many icons the new pack could not resolve and offers UnresolvedIconsAction. */
class UnresolvedIconsDialogContent(val count: Int, val manager: IconPackDownloadManager, private val index: Int) {
    val choices: List<UnresolvedIconsAction> = UnresolvedIconsAction.entries
}
