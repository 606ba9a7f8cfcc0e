package app.core

import android.content.Context

/** The section an app row is listed under: the header item (an AppDrawerItem) that the entry's section names. */
typealias DrawerSection = IconSource

/** The rows of a list screen as it adds them one by one, with their sections: the app drawer's builder. */
typealias ScreenContentBuilder = RowListBuilder

/** Empty room at the top of a list screen (the item screens name the app drawer's spacer so): as high as the inset. */
class SpacerItem(@JvmField val topPadding: Int) : SpacerRow(topPadding)

/**
 * A checkable row of a list screen (a ViewItem of its view type and key): its entry, its selection group and whether
 * it is checked. View type 49 is a row of which one is chosen, that a second tap leaves checked.
 */
open class BatchItem(
    @JvmField val appEntry: AppEntry,
    @JvmField val selectionHandler: SelectionHandler3,
    @JvmField var isChecked: Boolean,
    viewType: Int,
    key: Long,
) : ViewItem(viewType, key)

/**
 * An app's row in a list screen (the voting screen's apps): its item, under its section header, checked or not, with
 * its key (IdGenerator.buildHsiId) and the screen that its toggles go to.
 */
class ItemRow(
    @JvmField val context: Context,
    @JvmField val item: AppEntry,
    @JvmField val onClick: Any?,
    selectionHandler: SelectionHandler3,
    hsiId: Long,
    @JvmField val blacklist: DrawerSection,
    @JvmField val clickActions: AppRowToggles,
    isFavorites: Boolean,
    @JvmField val isUserSelected: Boolean,
    @JvmField val flags: Any?,
) : BatchItem(item, selectionHandler, isFavorites, if (selectionHandler.selected) 48 else 49, hsiId) {
    /** A tap gives the app the vote or takes it back: the screen's toggle; unless it handled it, its rows load again. */
    override fun onClick(listener: ItemBinder, holder: CoroutineScopeHolder, view: android.view.View) {
        if (!clickActions.onItemToggled(item, !isChecked, selectionHandler)) (clickActions as? BaseDestination)?.refreshScreenContent()
    }
}

/** The entries a list screen lists: the first lists' entries (folders among them) and the second ones'. */
interface EntrySource {
    val primaryEntries: EntryGroup
    val secondaryEntries: EntryGroup
}

/** A group of entries a list screen shows, in their order. */
class EntryGroup(@JvmField val items: List<AppEntry>) : Iterable<AppEntry> {
    override fun iterator(): Iterator<AppEntry> = items.iterator()
}

/** The entries inside [this] (a folder's), as [source] lists them; null for an entry that holds none. */
@Suppress("UNUSED_PARAMETER")
fun AppEntry.loadChildren(source: EntrySource): EntryGroup? = null

/** The list of a screen as the screen tells it of changed rows: its adapter. */
class ListController(@JvmField val adapter: ListAdapter)

/** A screen list's adapter (the RecyclerView's): the observers of its rows. */
class ListAdapter(list: androidx.recyclerview.widget.RecyclerView.Adapter<*>) {
    @JvmField
    val observable = RowObservable(list)
}

/** The observers of a list's rows, told which rows changed (from, count, payload). */
class RowObservable(private val list: androidx.recyclerview.widget.RecyclerView.Adapter<*>) {
    fun notifyRangeChanged(from: Int, count: Int, payload: Any?) = list.notifyItemRangeChanged(from, count, payload)
}
