package dralalio.launcher.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import app.core.ActivityTracker
import org.robolectric.Shadows.shadowOf

/** The rows of the sheet over the activity in front (DialogDispatcher shows a sheet page as SmallImageViewHolder). */
object SheetRows {
    /** The clickable row (a tile or a button) of the sheet in front whose text is [text], or null; the sheet's list scrolls to it. */
    @JvmStatic
    fun row(text: String): View? {
        shadowOf(Looper.getMainLooper()).idle()
        val root = ActivityTracker.currentActivity()?.window?.decorView ?: return null
        val match = { v: View -> v is TextView && v.text.toString() == text && v.isShown }
        var view = find(root, match)
        // A sheet is a CoordinatorLayout over the content; its list shows the rows that fit the screen.
        val sheet = find(root) { it is CoordinatorLayout } as ViewGroup?
        val list = sheet?.let { find(it) { v -> v is RecyclerView } } as RecyclerView?
        var position = 0
        while (view == null && list != null && position < list.adapter!!.itemCount) {
            list.scrollToPosition(position++)
            shadowOf(Looper.getMainLooper()).idle()
            view = find(root, match)
        }
        while (view != null && !view.hasOnClickListeners() && view.parent is View) view = view.parent as View
        return view
    }

    /** Clicks the row of the sheet in front whose text is [text]. */
    @JvmStatic
    fun click(text: String) {
        (row(text) ?: throw AssertionError("no row $text")).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @JvmStatic
    fun find(view: View, match: (View) -> Boolean): View? {
        if (match(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        return null
    }
}
