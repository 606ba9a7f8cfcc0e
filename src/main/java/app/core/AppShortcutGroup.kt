package app.core

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View

/**
 * The collapsible group of one app's shortcuts in its section (AppShortcutsItem): its label, which shortcuts it
 * shows, the app it belongs to and the app's activity class. Its rows are bound by the section; it has no view or
 * icon of its own.
 */
class AppShortcutGroup(
    @JvmField val label: String,
    @JvmField val data: ShortcutFilter,
    parent: PackageKey,
    @JvmField val className: String,
    iconSource: IconSource?,
    itemParams: ItemParams,
) : AppEntry(parent, ComponentFolder(className.hashCode() and 0xFFFFFF, data.kinds), parent.packageName,
    AppLabels.emptyLabel, iconSource, null, itemParams) {

    override fun bindView(itemRaw: ItemBinder, holder: View, oldFilteredApps: ViewItem?, oldList: Bundle?) {
    }

    override suspend fun createIcon(context: Context, wantsBadge: Boolean): Drawable? = null
}
