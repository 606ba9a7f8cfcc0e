package app.core

import dralalio.launcher.R

/**
 * The tile that the icon dialog's row shows when the entry has no custom icon (PreviewHost): a tinted
 * icon at the row's offset, and what a tap does (open the editor), or no action (restricted).
 */
class EmptyTile(
    @JvmField val offset: Int,
    @JvmField val drawable: TintedDrawable,
    @JvmField val action: (() -> kotlin.Unit)?,
) : ListItem(null, offset) {
    override fun getLayoutRes(): Int = R.layout.custom_icon_dialog_item
}
