package app.core

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * The drag over the home list's rows while it shows a list section (SectionDestination, the favourites' editor): a
 * row that the section holds is dragged up or down, and each move over another row goes to the section's
 * onItemMove with the two rows' positions and items; the list's rows follow a move that the section took. A message
 * card (a SwipeableHolder that is swipeable and dismissible) is swiped sideways by its swipe container, and the swipe
 * runs the card row's dismissal, then asks the card hub again whether its key still wants the card.
 */
class SectionDragCallback(private val search: SearchScreen) : ItemTouchHelper.Callback() {

    private fun section(): BaseSectionController? = (search.currentScreen as? SectionDestination)?.section

    private fun holder(position: Int) = ItemHolder().apply { item = (search.items.getOrNull(position) as? ListRow)?.item as? AppEntry }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val item = holder(viewHolder.bindingAdapterPosition).item
        if (viewHolder is SwipeableHolder && viewHolder.isSwipeEnabled && viewHolder.isDismissible) {
            return makeMovementFlags(0, ItemTouchHelper.START or ItemTouchHelper.END)
        }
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

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.bindingAdapterPosition
        val row = search.items.getOrNull(position) as? FavoriteItem ?: return
        row.dismissHandler?.invoke(DismissRequest())
        row.favoritesStore.updateSubscription(row.favorite, row.itemId)
        // A card that its key still wants is drawn again in its place.
        if (row.itemId.shouldSubscribe(row.favorite)) search.adapter.notifyItemChanged(position)
    }

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        if (viewHolder is SwipeableHolder) getDefaultUIUtil().onDraw(c, recyclerView, viewHolder.swipeContainer, dX, dY, actionState, isCurrentlyActive)
        else super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        if (viewHolder is SwipeableHolder) getDefaultUIUtil().clearView(viewHolder.swipeContainer)
        super.clearView(recyclerView, viewHolder)
    }
}
