/*
 * Shows icons in a paged adapter, inflating each row and setting its image from a stored item
 * list. loadItems runs the supplied suspend function with an activity and swaps its result into
 * that list. It then notifies the adapter: everything is reported inserted on the first load, and
 * by position on later loads.
 */
package app.core

import android.view.LayoutInflater
import android.view.ViewGroup
import dralalio.launcher.R

class IconDialogAdapter(
    private val act: SuspendFunction) : PageAdapter() {

    private val items: MutableList<IconItem> = arrayListOf()

    override fun getItemCount(): Int = items.count()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.custom_icon_dialog_item, parent, false)
        return IconViewHolder(v)
    }

    override fun onBindViewHolder(baseHolder: BaseViewHolder, pos: Int) {
        val holder = baseHolder as IconViewHolder
        // Items that fail the cast are logged rather than bound, so the row keeps whatever image
        // it had.
        val item = items[pos] as? IconItem
        if (item != null) {
            holder.iconView.setImageDrawable(item.icon)
        } else {
            ErrorLog.unexpectedItem()
        }
    }

    suspend fun loadItems(activity: BaseActivity) {
        val newItems = act.invoke(activity) as List<IconItem>
        // An empty list counts as a first load, so a reload after an empty result is reported as a
        // plain insert.
        val initialLoad = items.isEmpty()
        val oldCount = items.size
        items.clear()
        items.addAll(newItems)
        if (!initialLoad) {
            // Reports changes over the positions both lists have, then the tail that left or came, e.g. 5 new items
            // after 7 mark positions 0 to 4 changed and 5 to 6 removed.
            notifyItemRangeChanged(0, minOf(oldCount, newItems.size))
            if (oldCount > newItems.size) notifyItemRangeRemoved(newItems.size, oldCount - newItems.size)
            else if (newItems.size > oldCount) notifyItemRangeInserted(oldCount, newItems.size - oldCount)
        } else {
            notifyItemRangeInserted(0, newItems.size)
        }
    }
}
