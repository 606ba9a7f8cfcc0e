/*
 * Checks on Robolectric that the move-home-widget action puts a draggable line over the home
 * screen. The first test reaches it from the home widget sheet and only checks that the line and
 * the done button appear. The second opens the Productivity settings page and clicks the row found
 * by its key. It then drags the line and reads the home widget column's top padding, the float
 * stored under HomeWidgetMover.KEY, and the undo and done buttons. Collaborators come from the
 * Koin global context, and the main looper is pumped by hand after each action.
 */
package dralalio.launcher.glance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.core.HomeWidgetMover;

import dralalio.launcher.AppStart;
import dralalio.launcher.InstalledApps;
import dralalio.launcher.R;
import dralalio.launcher.ui.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** "Move home widget" (the Productivity page's row, the home widget sheet's tile): the line over the home screen moves the widget, stores its place, and undoes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = InstalledApps.Application.class)
public class MoveHomeWidgetStartTest {

    @After
    public void tearDown() throws Exception {
        AppStart.reset();
    }

    /**
     * Polls the condition up to 400 times, each round advancing the main looper's clock by 25 ms
     * and sleeping 25 ms of real time, so it gives up after about 10 s. It returns quietly on
     * timeout, leaving the failure to the caller's next assertion.
     */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25));
            Thread.sleep(25);
        }
    }

    /** Drags the move line so that its middle stands at y in the home screen. */
    private static void dragTo(View line, int y) {
        // MotionEvent coordinates are local to the view, so the target y in the parent's space
        // becomes y - line.getY(): with the line at Y 300 and y 400, MOVE and UP land at local y
        // 100. DOWN lands at the line's own middle, and all three events share one timestamp.
        long now = SystemClock.uptimeMillis();
        line.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, line.getHeight() / 2f, 0));
        line.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10f, y - line.getY(), 0));
        line.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10f, y - line.getY(), 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theHomeWidgetSheetsMoveTileShowsTheLine() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        app.core.HomeWidgetController widget = GlobalContext.INSTANCE.get().get(
                kotlin.jvm.JvmClassMappingKt.getKotlinClass(app.core.HomeWidgetController.class), null, null);
        widget.loadEvents();
        shadowOf(Looper.getMainLooper()).idle();
        dralalio.launcher.ui.SheetRows.INSTANCE.click(home.getString(R.string.pref_move_home_widget));
        idleUntil(() -> home.findViewById(R.id.line) != null);
        assertEquals(View.VISIBLE, home.findViewById(R.id.move_button).getVisibility());
    }

    @Test
    public void theMoveRowsLineMovesTheHomeWidgetKeepsItsPlaceAndUndoes() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        SharedPreferences preferences = GlobalContext.INSTANCE.get().get(
                kotlin.jvm.JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null);
        // The home widget's column: the one that holds the search field and the list.
        View column = (View) home.tileGridController.getRecyclerView().getParent().getParent();
        int before = column.getPaddingTop();
        // The row closes the settings; the line shows over the home screen, where the widget stands.
        new app.core.SettingsLauncher().openSettings(home, null, dralalio.launcher.settings.SettingsScreen.PRODUCTIVITY);
        dralalio.launcher.settings.SettingsActivity settings = Robolectric.buildActivity(
                dralalio.launcher.settings.SettingsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        java.util.List<app.core.MenuItemHolder> rows = settings.navigator.adapter.content.rows;
        int position = 0;
        while (!rows.get(position).key.equals("KEY_MOVE_HOME_WIDGET")) position++;
        // The row is found by a linear search on its key, which throws if the page lacks it.
        // Scrolling makes sure the row is laid out, since otherwise
        // findViewHolderForAdapterPosition returns null and the click fails.
        settings.navigator.recyclerView.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        settings.navigator.recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Waits until the line's parent has a height, because that height is used below; the
        // parent is the view that gets dragged.
        idleUntil(() -> home.findViewById(R.id.line) != null && ((View) home.findViewById(R.id.line).getParent()).getHeight() > 0);
        View line = (View) home.findViewById(R.id.line).getParent();
        // The line's middle starts at the current top padding: with Y 280 and height 40 it rounds
        // to 300.
        assertEquals(before, Math.round(line.getY() + line.getHeight() / 2f));
        assertEquals(View.GONE, home.findViewById(R.id.undo_button_touch_target).getVisibility());

        // Dragged down: the widget follows, and its place is stored.
        dragTo(line, before + 100);
        // A 1 px delta absorbs rounding between the float drag position and the int padding; the
        // stored float only has to differ from the 1f fallback.
        assertEquals(before + 100, column.getPaddingTop(), 1);
        assertNotEquals(1f, preferences.getFloat(HomeWidgetMover.KEY, 1f), 0.001f);
        // Undo takes it back to where the move began.
        assertEquals(View.VISIBLE, home.findViewById(R.id.undo_button_touch_target).getVisibility());
        home.findViewById(R.id.undo_button_touch_target).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, column.getPaddingTop(), 1);

        // Moved again and done: the line goes, and the widget keeps its new place.
        dragTo(line, before + 60);
        // Read before done is pressed; the exact match afterwards shows that done leaves the
        // stored place as the drag left it.
        float stored = preferences.getFloat(HomeWidgetMover.KEY, 1f);
        home.findViewById(R.id.move_button).performClick();
        idleUntil(() -> home.findViewById(R.id.line) == null);
        assertNull(home.findViewById(R.id.line));
        assertEquals(before + 60, column.getPaddingTop(), 1);
        assertEquals(stored, preferences.getFloat(HomeWidgetMover.KEY, 1f), 0f);
    }
}
