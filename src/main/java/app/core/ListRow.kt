package app.core

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/**
 * A row of the app drawer's list, one of the list's ViewItems: its type (1 an item of the list, 0 a settings row), the
 * item it shows (an app or an item of the drawer), and the section header it stands under, if any. An app's row shows
 * the app's label and opens the app when it is clicked; a long press asks for the app's options.
 */
class ListRow(
    type: Int = 1,
    @JvmField val item: Any?,
    @JvmField val header: AppDrawerItem? = null,
) : ViewItem(type) {

    override fun bind(holder: CoroutineScopeHolder) {
        super.bind(holder)
        val row = holder.view as ViewGroup
        row.removeAllViews()
        // An entry's label is what it was made with under packageName (AppItem hands its label in there).
        val entry = item as? AppEntry ?: return
        row.addView(TextView(row.context).apply { text = entry.packageName })
    }

    override fun onClick(listener: ItemBinder, holder: CoroutineScopeHolder, view: View) {
        (item as? AppEntry)?.bindView(listener, view, this)
    }

    /** A long press on an app's row asks for the app's options (the details dialog), as a home tile's does (TileMarginItem). */
    override fun onLongClick(listener: EventDispatcher2, holder: CoroutineScopeHolder, view: View): Boolean {
        val entry = item as? AppEntry ?: return false
        EventDispatcher2.sendEvent(listener, entry)
        return true
    }
}
