package app.core

import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import dralalio.launcher.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent

/**
 * A row of the app drawer's list, one of the list's ViewItems: its type (1 an item of the list, 0 a settings row), the
 * item it shows (an app or an item of the drawer), and the section header it stands under, if any. An app's row shows
 * the app's icon (drawn by the app icon loader, AppIconLoader.loadIcon: the selected icon pack's drawable where its
 * appfilter maps the app; another entry's, such as a stored shortcut's, its own icon) and label, and opens the app when it is clicked; a long press asks for the app's options.
 */
open class ListRow(
    type: Int = 1,
    @JvmField val item: Any?,
    @JvmField val header: AppDrawerItem? = null,
) : ViewItem(type) {
    /** Whether the row shows the icon alone (the home's favourites while their labels are hidden). */
    @JvmField var hideLabel = false

    override fun bind(holder: CoroutineScopeHolder) {
        super.bind(holder)
        val row = holder.view as ViewGroup
        row.removeAllViews()
        // An entry's label is what it was made with under title (AppItem hands its label in there).
        val entry = item as? AppEntry ?: return
        val label = TextView(row.context).apply { text = entry.title }
        if (!hideLabel) row.addView(label)
        val app = entry as? FilterItem
        val cache = KoinJavaComponent.get<AppCache>(AppCache::class.java)
        val size = KoinJavaComponent.get<IconSizeManager>(IconSizeManager::class.java).getSize()
        val icon = ImageView(row.context).apply { id = R.id.icon_image_view; tag = entry }
        row.addView(icon, FrameLayout.LayoutParams(size, size, Gravity.START or Gravity.CENTER_VERTICAL))
        label.setPaddingRelative(size, 0, 0, 0)
        // An app with notifications shows a dot at its icon's top end (NotificationDotsManager: none while dots are off).
        val dots = KoinJavaComponent.get<NotificationDotsManager>(NotificationDotsManager::class.java)
        if (app != null && dots.getDotEntry(entry.info)?.items?.isEmpty() == false) {
            val dot = View(row.context).apply {
                id = R.id.notification_dot
                background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(TypedValue().also { row.context.theme.resolveAttribute(android.R.attr.colorAccent, it, true) }.data)
                }
            }
            row.addView(dot, FrameLayout.LayoutParams(size / 4, size / 4, Gravity.START or Gravity.TOP)
                .apply { marginStart = size - size / 4 })
        }
        // A row that is bound to another app before its icon is drawn keeps the other app's icon (the tag).
        KoinJavaComponent.get<AppScope>(AppScope::class.java).launch(Dispatchers.Default) {
            // Another entry (a stored shortcut) draws its own icon, kept by the entry (AppEntry.loadIcon).
            val bitmap = if (app == null) entry.loadIcon(row.context)
            else loadIcon(cache, app, cache.currentPack() ?: NO_PACK, IconCallback.currentShape(), false)
            withContext(Dispatchers.Main) { if (icon.tag === entry) icon.setImageDrawable(bitmap) }
        }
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

    private companion object {
        /** The renderer's icon pack when none is selected: it maps no app, so each app is drawn with its own icon. */
        val NO_PACK = object : IconPackProvider {
            override fun isEnabled() = false
            override suspend fun resolve(app: AppInfo, fallback: () -> android.graphics.drawable.Drawable?, densityDpi: Int, themed: Boolean) = null
            override suspend fun bindItem(item: ItemMetadata, drawable: android.graphics.drawable.Drawable, densityDpi: Int, themed: Boolean) = null
        }
    }
}
