package app.core

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/**
 * A row of the app drawer's list, one of the list's ViewItems: its type (1 an item of the list, 0 a settings row), the
 * item it shows (an app or an item of the drawer), and the section header it stands under, if any. An app's row shows
 * the app's label and opens the app when it is clicked.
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
}
