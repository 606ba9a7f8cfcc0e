package app.core

import dralalio.launcher.R

/** The heading at the top of the icon pack section of the icon picker, at its priority. */
class HeaderEntry(priority: Int) : PriorityItem(priority) {
    override fun areItemsTheSame(other: Any?): Boolean = other is HeaderEntry

    override fun contentsAreTheSame(other: Any?): Boolean = other is HeaderEntry

    override fun getLayoutRes(): Int = R.layout.dialog_sheet_tile_subheader
}
