package app.core

import android.graphics.drawable.Drawable

/** What IconPackDownloadManager.launchPackDownloadTask adds an icon pack's option to: the app-icons sheet's page. */
typealias OptionListBuilder = PlaygroundPage

/**
 * Adds an option to the sheet: a checkbox tile keyed [id] (the sheet's options are one choice: the one picked unchecks
 * the others), checked when [selected]. The pick is applied by the sheet's close action (StateDispatchAction 8) as the
 * sheet goes, as the default option's is, which has no click of its own; it makes the same call as [onClick] (the
 * option's SelectIconPackAction), which is therefore not the tile's. The tile draws [icon] through an icon loader that
 * gives it (a tile takes a loader of (context, enabled), as the default option's DefaultIconSupplier).
 */
@Suppress("UNUSED_PARAMETER")
fun PlaygroundPage.addOption(id: Any, title: CharSequence, onClick: Any, selected: Boolean, icon: Drawable?) {
    val loader = icon?.let { object : SuspendFunction3 { override fun create(first: Any?, second: Any?, third: Any?) = it } }
    // A generated pack's tile opens its style's customize sheet when it is checked (AnyconsStyleAction).
    val pack = (id as? IconPackOptionId)?.iconPack as? BuiltinIconPack
    PlaygroundPage.addCheckboxTile(this, id, title, null, loader, pack?.let { AnyconsStyleAction(this, it) }, null, selected, false, null, null, 932)
}
