package app.core

import kotlin.Unit

/**
 * The theme editor's icon pack button (ClickHandler 1), launched in the fragment's view scope: the icon pack picker
 * of the fragment's icon pack service, shown on the screen host of its scope; the user may cancel it. [kind] is the
 * lambda slot it was made for; the completion is not kept.
 */
class IconPackPickerTask(val fragment: ThemeEditorFragment, completion: Any?, val kind: Int) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        val manager = fragment.iconPackService.value as IconPackDownloadManager
        val screen = ScopeProvider.getScope(fragment).resolve(SearchScreen::class, null, null) as SearchScreen
        manager.showIconPackPicker(screen, true)
    }
}
