/*
 * Represents one full-span row of tile descriptors in a sequenced list. `applyLayout` derives
 * horizontal margins from resources, applies the top padding, then hands the tiles to a
 * `TileViewHolder2`. `canMove` and `onItemRemoved` resolve the touched view to its tile through
 * that holder. `equalsContent` compares tiles, padding and centering.
 */
package app.core

import android.view.View
import android.view.ViewGroup
import dralalio.launcher.R
import dralalio.launcher.backup.widgets.WidgetBackupHandler

/**
 * Item that represents a row of tiles with margin support.
 */
internal class TileMarginItem(
    val tiles: List<TileDescriptor>,
    val topPadding: Int,
    val centerContent: Boolean,
    val factory: GroupPreferences,
    private val sheet: GroupPreferences,
    private val handler: TileHandler,
) : BaseItem(
    type = 54,
    key = 412316860419,
), SequencedItem {
    init {
        // Construction throws when there are no tiles, so every row binds at least one.
        require(tiles.isNotEmpty())
    }

    override val dragFlags: Int
        get() = 0

    override fun getGroup(): Int {
        return 4
    }

    override fun getSequence(): Int {
        return 0
    }

    override fun isFullSpan(): Boolean {
        return true
    }

    override fun canMove(
        metrics2: EventDispatcher2,
        viewHolder: CoroutineScopeHolder,
        item: View,
    ): Boolean {
        // Any other holder type throws. The method returns true, after sending the event, only for
        // an enabled tile found under the view.
        require(viewHolder is TileViewHolder2)
        return viewHolder.getTile(item)?.let {
            if (it.enabled) {
                EventDispatcher2.sendEvent(metrics2, it)
                true
            } else {
                false
            }
        } ?: false
    }

    override fun onItemRemoved(
        metrics: ItemBinder,
        viewHolder: CoroutineScopeHolder,
        item: View,
    ) {
        require(viewHolder is TileViewHolder2)
        viewHolder.getTile(item)?.let {
            // Only removable tiles are restored. The handler must be a `WidgetBackupHandler` for
            // this cast to pass.
            if (it.isRemovable) (handler as WidgetBackupHandler).restore(it)
        }
    }

    override fun applyLayout(viewHolder: CoroutineScopeHolder) {
        require(viewHolder is TileViewHolder2)
        val view = viewHolder.view

        val marginStart: Int
        val marginEnd: Int
        with(view.resources) {
            val w = getDimensionPixelSize(R.dimen.tile_horizontalMargin)
            val combined = getDimensionPixelSize(R.dimen.tile_horizontalMargin_end_combined)
            // With `w=16` and `combined=24`, centered content gets `-16/-24`. The
            // `center_custom_widgets` flag gives `0/-8`, and otherwise both margins are `0`.
            val (start, end) = if (centerContent) {
                -w to -combined
            } else if (getBoolean(R.bool.center_custom_widgets)) {
                0 to w - combined
            } else {
                0 to 0
            }
            marginStart = start
            marginEnd = end
        }

        with(view.layoutParams as ViewGroup.MarginLayoutParams) {
            this.marginStart = marginStart
            this.marginEnd = marginEnd
            // Reassigning `layoutParams` makes the view take the changed margins.
            view.layoutParams = this
        }

        with(view) {
            // Only the top padding changes, and the other three sides are kept.
            setPadding(paddingLeft, topPadding, paddingRight, paddingBottom)
        }

        // Column count comes from `sheet`, while `factory` is passed through unchanged.
        viewHolder.bindTiles(tiles, factory, sheet.columnCount)
    }

    override fun equalsContent(other: BaseItem): Boolean {
        if (!super.equalsContent(other)) return false
        if (this === other) return true
        // Reached only after the base comparison passes. A different type throws here.
        require(other is TileMarginItem)
        return AppEntry.listsMatch(tiles, other.tiles) &&
            topPadding == other.topPadding &&
            centerContent == other.centerContent
    }

    override fun toString(): String {
        val i = tiles.joinToString()
        return "Whsi(i=$i)"
    }
}
