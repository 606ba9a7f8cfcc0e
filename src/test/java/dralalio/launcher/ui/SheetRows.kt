package dralalio.launcher.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import app.core.ActivityTracker
import app.core.ItemRow
import dralalio.launcher.R
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The sheet over the activity in front (DialogDispatcher shows a sheet page as SmallImageViewHolder) and its rows. */
object SheetRows {
    /** The sheet over the activity in front (the newest one), or null. */
    @JvmStatic
    fun sheet(): ViewGroup? {
        shadowOf(Looper.getMainLooper()).idle()
        val root = ActivityTracker.currentActivity()?.window?.decorView ?: return null
        val sheets = ArrayList<View>()
        all(root, sheets) { it is CoordinatorLayout && it.findViewById<View>(R.id.small_image_view) != null }
        return sheets.lastOrNull() as ViewGroup?
    }

    /** Waits (the looper's clock going on) until a sheet is over the activity, and gives it. */
    @JvmStatic
    fun awaitSheet(): ViewGroup {
        for (i in 0 until 200) {
            sheet()?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        throw AssertionError("no sheet shown")
    }

    /** The texts shown in the sheet (the rows that its list has laid out). */
    @JvmStatic
    fun texts(): List<String> {
        val found = ArrayList<View>()
        sheet()?.let { all(it, found) { v -> v is TextView } }
        return found.map { (it as TextView).text.toString() }
    }

    /** The clickable row (a tile or a button) of the sheet whose view [match]es, or null; the sheet's list scrolls to it. */
    @JvmStatic
    fun view(match: (View) -> Boolean): View? {
        val sheet = sheet() ?: return null
        val shown = { v: View -> match(v) && v.isShown }
        var view = find(sheet, shown)
        val list = find(sheet) { it is RecyclerView } as RecyclerView
        var position = 0
        while (view == null && position < list.adapter!!.itemCount) {
            list.scrollToPosition(position++)
            shadowOf(Looper.getMainLooper()).idle()
            view = find(sheet, shown)
        }
        while (view != null && !view.hasOnClickListeners() && view.parent is View) view = view.parent as View
        return view
    }

    /** The row whose text is [text]. */
    @JvmStatic
    fun row(text: String): View? = view { it is TextView && it.text.toString() == text }

    /** Clicks the row whose text is [text], once a sheet shows it; a sheet that the click closes is gone afterwards. */
    @JvmStatic
    fun click(text: String) {
        for (i in 0 until 200) {
            row(text)?.let { return click(it) }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        throw AssertionError("no row $text in ${texts()}")
    }

    /** Clicks the sheet's positive (primary) button. */
    @JvmStatic
    fun clickPositive() = click(view { it.id == R.id.button_primary } ?: throw AssertionError("no button in ${texts()}"))

    private fun click(view: View) {
        view.performClick()
        // A closing sheet takes its views away 200 ms after it hid.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    /**
     * What a list screen's app rows (ItemRow) show in [list], in order: each one's label, its check, and whether its image
     * is its app's icon (the entry's loaded icon). A row not laid out yet shows nothing.
     */
    @JvmStatic
    fun appRows(list: RecyclerView, items: List<*>): List<Triple<String?, Boolean, Boolean>> =
        items.indices.filter { items[it] is ItemRow }.map { position ->
            list.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idle()
            val view = list.findViewHolderForAdapterPosition(position)?.itemView
            val icon = view?.findViewById<ImageView>(R.id.icon_image_view)?.drawable
            Triple(view?.findViewById<TextView>(R.id.header_text_view)?.text?.toString(),
                view?.findViewById<CompoundButton>(R.id.compound_button)?.isChecked == true,
                icon != null && icon === (items[position] as ItemRow).item.getCachedIcon())
        }

    @JvmStatic
    fun find(view: View, match: (View) -> Boolean): View? {
        if (match(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        return null
    }

    private fun all(view: View, into: MutableList<View>, match: (View) -> Boolean) {
        if (match(view)) into.add(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) all(view.getChildAt(i), into, match)
    }
}
