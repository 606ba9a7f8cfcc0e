package app.core

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * The drag over the home list's rows while it shows a list section (SectionDestination, the favourites' editor): a
 * row that the section holds is dragged up or down, and each move over another row goes to the section's
 * onItemMove with the two rows' positions and items; the list's rows follow a move that the section took.
 */
class SectionDragCallback(private val search: SearchScreen) : ItemTouchHelper.Callback() {

    private fun section(): BaseSectionController? = (search.currentScreen as? SectionDestination)?.section

    private fun holder(position: Int) = ItemHolder().apply { item = (search.items.getOrNull(position) as? ListRow)?.item as? AppEntry }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val item = holder(viewHolder.bindingAdapterPosition).item
        return if (item != null && section()?.entries?.contains(item) == true) makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) else 0
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val section = section() ?: return false
        val from = viewHolder.bindingAdapterPosition
        val to = target.bindingAdapterPosition
        section.adapter = recyclerView.adapter
        if (!section.onItemMove(from, to, holder(from), holder(to))) return false
        CalendarUtils.move(from, to, search.items)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
}
