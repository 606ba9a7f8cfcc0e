package app.core

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import dralalio.launcher.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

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
    @JvmField val selectionHandler: SelectionGroup,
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
    selectionHandler: SelectionGroup,
    hsiId: Long,
    @JvmField val blacklist: DrawerSection,
    @JvmField val clickActions: AppRowToggles,
    isFavorites: Boolean,
    @JvmField val isUserSelected: Boolean,
    @JvmField val flags: Any?,
) : BatchItem(item, selectionHandler, isFavorites, if (selectionHandler.selected) 48 else 49, hsiId) {
    /**
     * Shows the app's label, its icon and its check in the row (a sheet's checkbox tile); a changed check binds the row
     * again. The icon is the entry's own, loaded into the row's image as the first commit does (AppEntry.loadIcon).
     */
    override fun bind(holder: CoroutineScopeHolder) {
        super.bind(holder)
        val row = holder.view as ViewGroup
        row.removeAllViews()
        val view = LayoutInflater.from(row.context).inflate(R.layout.dialog_sheet_tile_checkbox, row, false)
        view.findViewById<TextView>(R.id.header_text_view).text = item.title
        view.findViewById<View>(R.id.secondary_text_view).visibility = View.GONE
        view.findViewById<CompoundButton>(R.id.compound_button).isChecked = isChecked
        val icon = view.findViewById<ImageView>(R.id.icon_image_view)
        row.addView(view)
        KoinJavaComponent.get<AppScope>(AppScope::class.java).launch(Dispatchers.Main) {
            icon.setImageDrawable(item.loadIcon(icon.context))
        }
    }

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
