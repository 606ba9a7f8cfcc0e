/*
 * Adapts priority items into sheet rows and fills a horizontal strip of tiles. buildTiles writes
 * into the tile source of the single tileBinder, and createViewHolder hands that same binder to
 * the strip's scroll hint wiring, so tiles built here show in that strip. A non-empty collection
 * yields one tile per key. An empty one yields a single tinted placeholder tile that depends on
 * the restricted setting. Drawables are tinted with a color resolved from the themed context.
 */
package app.core

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.R
import dralalio.launcher.ui.RubberBandLayout

class PreviewHost(
    activity: ActivityBase,
    private val scope: UiScope,
    private val items: IconPackDownloadManager,
    theme: ThemeTarget,
    private val settings: PackLoader,
    private val tileHandler: LauncherSettings,
    private val tileCallbacks: Marker5,
    private val service: Subscribable,
    private val dispatcher: AnimationConfig,
    private val scrollHintController: AnimationSource,
    holder: ValueHolder6,
) : AbstractRecyclerAdapter<PriorityItem>(PriorityItem::class.java) {

    private val hostContext: Context = activity

    override fun getContext(): Context = hostContext

    private val themedContext: ThemedContext = theme.createThemedContext(theme.defaultTheme)

    private val tileBinder = IconDialogAdapterFactory(themedContext, scope, holder.value)

    suspend fun buildTiles(
        screen: SearchScreen,
        entry: AppEntry,
        placeholder: Drawable?,
        collection: Collection<PriorityKey>,
        lambda: TileLoader
    ) {
        // Resolved once and shared by every tile; it is null when no key is selected.
        val selectedKey = service.keyOrNull()
        val selectedLabel = selectedKey?.let { service.resolveLabel(it) }
        val tileSource = tileBinder.tileSource
        val offset = tileSource.offset
        val tag = KeyHasher.tagOf(entry)

        if (collection.isNotEmpty()) {
            // Positions start after the source's offset, so with offset 1 the first two keys get 1
            // and 2; each icon loads only when its lambda is invoked.
            val tiles = collection.mapIndexed { index, customIcon ->
                TileItem(
                    customIcon, index + offset, { lambda.load(customIcon) },
                    tileHandler, tileCallbacks, service, selectedLabel, placeholder, tag
                )
            }
            tileSource.update(tiles)
        } else if (settings.restricted) {
            // В ограниченном режиме показываем значок запрета без действия
            val restrictedTile = EmptyTile(offset, loadTintedDrawable(R.drawable.ic_ip_act_prohibit), null)
            tileSource.remove(restrictedTile)
        } else {
            // The pen tile opens the editor when tapped.
            tileSource.remove(
                EmptyTile(
                    offset = offset,
                    drawable = loadTintedDrawable(R.drawable.ic_ip_act_pen_tool)
                ) { screen.navToEditor(context) })
        }
    }

    override fun createViewHolder(view: View, viewType: Int): ThemeItemHolder? {
        return when (viewType) {
            // The strip's backgrounds and hint tint come from themedContext, not the activity
            // context.
            R.layout.dialog_tile_recycler_view_horizontal -> {
                val gn = DividerViewHolder(view)
                val rubberBand = view.findViewById<RubberBandLayout>(R.id.rubber_band_layout)
                val recycler = rubberBand.findViewById<RecyclerView>(R.id.recycler_view)
                val hintLayer = view.findViewById<View>(R.id.scroll_hint)
                val hintIcon = hintLayer.findViewById<AppCompatImageView>(R.id.scroll_hint_icon)
                val themeContext = themedContext
                rubberBand.background = themeContext.getDrawable(R.drawable.box_rounded_primary_gradient)
                hintLayer.background = themeContext.getDrawable(R.drawable.box_scroll_hint_recycler_view_horizontal_primary)
                hintIcon.imageTintList = ColorStateList.valueOf(
                    resolveColorAttr(themeContext, R.attr.onWallpaperColor)
                )
                ScrollHintBinder(
                    recycler, tileBinder, scope, rubberBand, hintLayer, scrollHintController
                )
                gn
            }
            // Other layout ids fail fast instead of returning a null holder.
            R.layout.dialog_sheet_tile_no_selection_indicator -> {
                SheetIndicatorHolder(this, view)
            }
            else -> error("Unknown viewType: $viewType")
        }
    }

    private fun loadTintedDrawable(resource: Int): TintedDrawable {
        val drawable = hostContext.getDrawable(resource)
        BitmapUtils2.applyTint(drawable, resolveColorAttr(themedContext, R.attr.onWallpaperColor))
        // Tiles built by this method are drawn at about two-thirds opacity.
        return TintedDrawable(drawable = drawable, transparency = 0.6666667f)
    }
}
