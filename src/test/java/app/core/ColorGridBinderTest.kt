/*
 * Binds a ColorGridBinder with two options in its first list and one in its second onto a
 * five-column RecyclerView, lays the grid out at 1000 px and clicks the third swatch. That click
 * sets the RetryCounter holding the selection to the gray colour and calls the suspend callback
 * once. A second click on the colour that is now chosen calls nothing more. The main looper is
 * idled after each click so that the click's work runs before the checks.
 */
package app.core

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ColorGridBinderTest {
    @Test
    fun pickingASwatchMakesItTheChosenColourAndHandsItOn() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val chosen = ArrayList<Int>()
        // The selection starts at the first option's colour, which is also the colour passed to
        // the binder as an int.
        val selected = RetryCounter(0xFF0000FF.toInt())
        val onChosen: suspend (Int) -> kotlin.Unit = { chosen.add(it) }
        val binder = ColorGridBinder(
            listOf(ColorOption("Auto", 0xFF0000FF.toInt()), ColorOption("Wallpaper color 1", 0xFF00FF00.toInt())),
            listOf(ColorOption("Gray", 0xFF888888.toInt())),
            LinkedHashMap<Any, Any>(), ArrayList<Any>(), 0xFF0000FF.toInt(), selected, onChosen,
        )
        val grid = RecyclerView(context).apply { layoutManager = GridLayoutManager(context, 5) }
        // The host wraps the grid, the context and the scope from CoroutineLauncher.mainScope, and
        // it is what the binder receives when invoked.
        val host = AnimationContext(null, context, grid, CoroutineLauncher.mainScope() as LaunchedJob)

        binder.invoke(host, grid)
        // The RecyclerView creates its item views only when it is measured and laid out; without
        // this, childCount would be 0.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST))
        grid.layout(0, 0, 1000, 1000)

        // Both lists' options end up in the one grid, three swatches in all, with the gray option
        // as the third child.
        assertEquals(3, grid.childCount)
        grid.getChildAt(2).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The click alone updates the selection; the callback list shows the colour was also
        // handed on exactly once.
        assertEquals(0xFF888888.toInt(), selected.value)
        assertEquals(listOf(0xFF888888.toInt()), chosen)
        // Picking the chosen colour again hands nothing on.
        grid.getChildAt(2).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, chosen.size)
    }
}
