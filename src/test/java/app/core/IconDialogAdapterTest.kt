/*
 * Fills IconDialogAdapter from a loader that returns a fixed list without suspending, and records
 * the change notifications it sends. The first load is announced as an insertion. A reload of the
 * same size is announced as a change, and a shorter reload as a change for the rows kept plus a
 * removal for the rest. Binding a row puts that item's drawable into the holder's icon view.
 */
package app.core

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import dralalio.launcher.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The custom-icon dialog's list: its loader fills it, the first time as insertions, later as changes; rows show the icons. */
@RunWith(RobolectricTestRunner::class)
class IconDialogAdapterTest {
    @Test
    fun loadsInsertThenChangeAndRowsShowTheIcons() = runBlocking {
        val icons = listOf(IconItem(ColorDrawable(Color.RED)), IconItem(ColorDrawable(Color.BLUE)))
        // The loader ignores both arguments and returns the list at once.
        val adapter = IconDialogAdapter(object : SuspendFunction {
            override fun invoke(first: Any?, second: Any?): Any = icons
        })
        val events = mutableListOf<String>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { events += "inserted $itemCount" }
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) { events += "changed $itemCount" }
        })

        // Two loads of the same two icons: the first inserts 2 rows, the second changes the same
        // 2.
        adapter.loadItems(TestActivity())
        adapter.loadItems(TestActivity())

        assertEquals(listOf("inserted 2", "changed 2"), events)
        // The parent carries the app's DefaultTheme, so the row is inflated under it.
        val holder = adapter.onCreateViewHolder(FrameLayout(ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.DefaultTheme)), 0)
        adapter.onBindViewHolder(holder, 1)
        // The same drawable object, not a copy, ends up in the row's view.
        assertSame(icons[1].icon, (holder as IconViewHolder).iconView.drawable)
    }

    @Test
    fun aShorterReloadRemovesTheRowsThatLeftAndTheListShowsTheNewCount() = runBlocking {
        var icons = listOf(IconItem(ColorDrawable(Color.RED)), IconItem(ColorDrawable(Color.GREEN)), IconItem(ColorDrawable(Color.BLUE)))
        // Reads icons at each call, so the reassignment below changes what the second load sees.
        val adapter = IconDialogAdapter(object : SuspendFunction {
            override fun invoke(first: Any?, second: Any?): Any = icons
        })
        val events = mutableListOf<String>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { events += "inserted $positionStart $itemCount" }
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) { events += "changed $positionStart $itemCount" }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { events += "removed $positionStart $itemCount" }
        })

        adapter.loadItems(TestActivity())
        icons = icons.take(1)
        adapter.loadItems(TestActivity())

        // Going from 3 rows to 1, row 0 is reported changed and rows 1 and 2 removed, in that
        // order.
        assertEquals(listOf("inserted 0 3", "changed 0 1", "removed 1 2"), events)
        assertEquals(1, adapter.itemCount)
    }

    /**
     * A bare BaseActivity with a no-op goHome, built directly to hand to loadItems.
     */
    class TestActivity : BaseActivity() {
        override fun goHome() {}
    }
}
