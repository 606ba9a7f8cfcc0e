package app.core

import android.graphics.Typeface
import android.view.ViewGroup

/**
 * The home screen's at a glance area: the tile of an at a glance style (the picked one or the saved catalogue theme's,
 * as the theme cards preview it: GlanceStyleCatalog, GlanceStyleLoader), showing the time and state of the home widget controller
 * (a TimeInfo), and updated whenever the controller's state changes (it is one of the controller's pager listeners,
 * which nothing else implements) and whenever the time-zone monitor, whose time the controller shows, ticks or changes.
 * No tile without a style. The tile takes its own clicks (it is the home's, not a preview); a tap on it opens the
 * home widget's sheet (HomeWidgetController.loadEvents).
 */
class HomeGlance(parent: ViewGroup, private val controller: HomeWidgetController, @JvmField val styleId: Any?) : PagerListener,
    TimeListener {
    private val catalog = GlanceStyleCatalog()
    private val entry = catalog.findById(styleId)
    private val data: TileData? = entry?.let { GlanceStyleLoader(parent.resources).load(it, Typeface.DEFAULT).getOrThrow() }
    val tile: HomeTileBase? = entry?.let { catalog.createTile(parent, it.index, true) }
    /** The palette colours the tile is drawn in: none (the styles' data set no palette colour, so none is read). */
    private val palette = TileTheme(IntArray(0))

    init {
        if (tile != null && data != null) {
            tile.onBind(data, controller, palette)
            tile.onTheme(parent.context, palette, data)
            tile.view.setOnClickListener { controller.loadEvents() }
            controller.pager.addListener(this)
            (controller.context as TimeZoneMonitor).listeners.add(this)
        }
    }

    override fun onUpdate() {
        if (tile != null && data != null) tile.updateData(data, controller, palette)
    }

    override fun onTimeTick() = onUpdate()

    /** The home screen is gone: the controller and the monitor stop telling this tile. */
    fun close() {
        controller.pager.removeListener(this)
        (controller.context as TimeZoneMonitor).listeners.remove(this)
    }
}
