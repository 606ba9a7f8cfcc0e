/*
 * Drives the launcher's home screen under Robolectric and checks what taps on the at-a-glance area
 * start: the home widget sheet and its tiles, the calendar events dialog, the agenda, and the
 * calendar app from the event line. It also checks the day-of-week clock after a time-zone change.
 * Most tests store a glance style in the container's SharedPreferences before building
 * HomeActivity, then reach shared objects such as HomeWidgetController through Koin's
 * GlobalContext. Asynchronous work is awaited by idling the main looper in bounded rounds.
 * Calendar tests route CalendarContract through TestCalendarProvider, registered under the
 * calendar authority.
 */
package dralalio.launcher.glance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.CalendarContract;
import android.view.View;

import app.core.HomeWidgetController;

import dralalio.launcher.AppStart;
import dralalio.launcher.InstalledApps;
import dralalio.launcher.R;
import dralalio.launcher.ataglance.AtAGlanceStylesActivity;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.ui.SheetRows;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The home glance's taps: its sheet and the sheet's tiles, the agenda's calendars and the glance's event line. */
@RunWith(RobolectricTestRunner.class)
@Config(application = InstalledApps.Application.class)
public class GlanceSheetStartTest {

    @After
    public void tearDown() throws Exception {
        // JUnit runs @After methods even when the test fails, so AppStart.reset() runs after every
        // test.
        AppStart.reset();
    }

    private static <T> T get(Class<T> type) {
        // Resolves the instance of the given Java class from the global Koin container, with no
        // qualifier and no parameters, by mapping it to its Kotlin class.
        return GlobalContext.INSTANCE.get().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(type), null, null);
    }

    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Runs at most 400 rounds, so about ten seconds of looper time plus ten seconds of real
        // sleep. It returns quietly when time runs out, so the assertions that follow decide the
        // outcome.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25));
            // The real sleep lets work on background threads progress, which idling the main
            // looper alone would not.
            Thread.sleep(25);
        }
    }

    /** Starts the home screen with the glance in style (a uuid of the styles screen). */
    private static HomeActivity homeWithStyle(String style) {
        get(SharedPreferences.class).edit().putString(AtAGlanceStylesActivity.KEY_STYLE, style).commit();
        // The style is committed before the activity is built, so the glance is first laid out
        // with it; visible() attaches the window so views can be clicked.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        // Runs the work that the setup posted to the main looper before the test touches the
        // views.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** Taps the home glance (its tile) and waits for the sheet that opens. */
    private static void tapGlance(HomeActivity home) {
        // Clicks the tile's view directly rather than dispatching a touch at a position.
        home.glance.getTile().view.performClick();
        SheetRows.awaitSheet();
    }

    /**
     * A tap beside the minimalist style's clock (the clock view's kind 0) is a tap on the glance's tile: it opens the
     * home widget's sheet.
     */
    @Test
    public void tappingTheGlanceOpensTheHomeWidgetSheet() {
        Context context = RuntimeEnvironment.getApplication();
        // Index 0 of TextStyles is the minimalist style the test names; its clock view is fetched
        // by id below.
        HomeActivity home = homeWithStyle(dralalio.launcher.ataglance.TextStyles.values()[0].value);
        dralalio.launcher.ataglance.clock.MinimalistTextClockView clock = home.findViewById(R.id.clock);
        // Calls the listener itself, standing in for a tap outside the clock's own area.
        clock.onOutsideClockClickListener.onClick(clock);
        SheetRows.awaitSheet();
        assertNotNull(SheetRows.row(context.getString(R.string.clock_style_dialog_title)));
        assertTrue(SheetRows.texts().contains(context.getString(R.string.pref_category_home_widget)));
    }

    /** Unpaid, the sheet's upgrade tile opens the purchase screen. */
    @Test
    public void theSheetsUpgradeTileOpensThePurchaseScreen() throws Exception {
        HomeActivity home = homeWithStyle(dralalio.launcher.ataglance.DayOfWeekStyles.values()[0].value);
        tapGlance(home);
        // If no activity had been started, getNextStartedActivity returns null and the next line
        // fails with a NullPointerException rather than an assertion.
        SheetRows.click(RuntimeEnvironment.getApplication().getString(R.string.niagara_pro));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(dralalio.launcher.purchase.ui.PurchaseProActivity.class.getName(), started.getComponent().getClassName());
    }

    /**
     * With calendar access, the sheet's Calendar events switch opens its dialog, whose checkbox is the purchase
     * controller's; afterwards the glance's sheet opens again.
     */
    @Test
    public void theCalendarEventsSwitchOpensItsDialogAndTheSheetOpensAgain() throws Exception {
        // Without READ_CALENDAR the calendar tile would take a different path, so the permission
        // is granted before the home screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR);
        Context context = RuntimeEnvironment.getApplication();
        HomeActivity home = homeWithStyle(dralalio.launcher.ataglance.DayOfWeekStyles.values()[0].value);
        tapGlance(home);
        // The calendar tile replaces the first sheet with a second one, which is awaited before
        // its events switch is clicked.
        SheetRows.click(context.getString(R.string.pref_home_widget_calendar));
        SheetRows.awaitSheet();
        SheetRows.click(context.getString(R.string.pref_calendar_home_events));
        // Yields the latest dialog only while it is a showing AlertDialog, so the same supplier
        // reports null once the dialog is dismissed.
        java.util.function.Supplier<android.app.AlertDialog> dialog = () -> {
            android.app.Dialog latest = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            return latest instanceof android.app.AlertDialog && latest.isShowing() ? (android.app.AlertDialog) latest : null;
        };
        idleUntil(() -> dialog.get() != null);
        assertEquals(context.getString(R.string.pref_calendar_home_events), String.valueOf(shadowOf(dialog.get()).getTitle()));
        // The object registered for ClipboardStore is cast to ProPurchaseController; the dialog's
        // positive button must carry the same text as buildPurchaseButton(4, false).
        assertEquals(String.valueOf(((app.core.ProPurchaseController) get(app.core.ClipboardStore.class)).buildPurchaseButton(4, false).text),
                String.valueOf(dialog.get().getButton(android.content.DialogInterface.BUTTON_POSITIVE).getText()));
        // Closed with its negative button: the glance's tap opens the sheet again.
        dialog.get().getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        // Waits for both the dialog and any sheet to be gone, so the following tap opens a fresh
        // sheet.
        idleUntil(() -> dialog.get() == null && SheetRows.sheet() == null);
        tapGlance(home);
        assertNotNull(SheetRows.row(context.getString(R.string.clock_style_dialog_title)));
    }

    private static void insertEvent(long calendar, String title, long start) {
        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.CALENDAR_ID, calendar);
        event.put(CalendarContract.Events.TITLE, title);
        event.put(CalendarContract.Events.DTSTART, start);
        // 1,800,000 ms gives each inserted event a length of 30 minutes.
        event.put(CalendarContract.Events.DTEND, start + 1_800_000L);
        RuntimeEnvironment.getApplication().getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
    }

    private static View findText(View root, String text) {
        // contentEquals compares the String with the view's CharSequence, so styled text matches
        // as well.
        return SheetRows.find(root, v -> v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText()));
    }

    /** The agenda lists the events of the shown calendars only: a calendar in CALENDAR_ID_FILTER is left out. */
    @Test
    public void theAgendaLeavesOutTheEventsOfHiddenCalendars() throws Exception {
        // Registers TestCalendarProvider under CalendarContract.AUTHORITY, so the inserts below
        // and the widget's queries reach it.
        Robolectric.setupContentProvider(TestCalendarProvider.class, CalendarContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR);
        Robolectric.buildActivity(HomeActivity.class).setup().get();
        get(SharedPreferences.class).edit().putStringSet("dralalio.launcher.key.CALENDAR_ID_FILTER", java.util.Collections.singleton("2")).commit();
        // 3,600,000 ms puts both events one hour ahead.
        long start = System.currentTimeMillis() + 3_600_000L;
        insertEvent(1L, "Dentist", start);
        insertEvent(2L, "Gym", start);
        HomeWidgetController widget = get(HomeWidgetController.class);
        ((app.core.OnboardingController) widget.environment.onboarding).setFlag(true, 2L);
        // Opens the agenda as a dialog; its decor view is searched for the event titles.
        widget.loadCalendar();
        java.util.function.Supplier<View> agenda = () -> {
            android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            return dialog == null ? null : dialog.getWindow().getDecorView();
        };
        // Waits for the shown event rather than for the dialog alone, so the absence check on Gym
        // runs only once the list is filled.
        idleUntil(() -> agenda.get() != null && findText(agenda.get(), "Dentist") != null);
        assertNotNull(findText(agenda.get(), "Dentist"));
        assertNull(findText(agenda.get(), "Gym"));
    }

    /** The minimalist glance's event line opens the calendar at the start of the event that it shows. */
    @Test
    public void theGlancesEventLineOpensTheCalendarAtTheEvent() throws Exception {
        Robolectric.setupContentProvider(TestCalendarProvider.class, CalendarContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR);
        HomeActivity home = homeWithStyle(dralalio.launcher.ataglance.TextStyles.values()[0].value);
        get(app.core.BillingRepositoryImpl.class).onPurchasesUpdated(app.core.PurchasedState.INSTANCE);
        get(SharedPreferences.class).edit().putBoolean("dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", true).commit();
        // Ten minutes ago plus the 30-minute length means the event is under way when the widget
        // loads it.
        long start = System.currentTimeMillis() - 600_000L;
        insertEvent(1L, "Dentist", start);
        HomeWidgetController widget = get(HomeWidgetController.class);
        // Waits for the controller's state to hold the event, then one more idle lets the view
        // bind it.
        idleUntil(() -> widget.getState().event != null);
        shadowOf(Looper.getMainLooper()).idle();
        View line = home.findViewById(R.id.info_container);
        line.performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // CalendarContract.CONTENT_URI plus "time" and the start in milliseconds is the calendar's
        // view-at-time URI; with a start of 1,700,000,000,000 it ends in /time/1700000000000.
        assertEquals(CalendarContract.CONTENT_URI.buildUpon().appendPath("time").appendPath(String.valueOf(start)).build(),
                opened.getData());
    }

    /** The day-of-week style's time follows the time-zone monitor: after a zone change it shows the new zone's time. */
    @Test
    public void theDayOfWeekStylesTimeFollowsAZoneChange() {
        HomeActivity home = homeWithStyle(dralalio.launcher.ataglance.DayOfWeekStyles.values()[0].value);
        // Asia/Kathmandu is offset by +05:45, so its minute differs from whole-hour zones and a
        // clock left in the old zone would not match.
        java.time.ZoneId zone = java.time.ZoneId.of("Asia/Kathmandu");
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(Intent.ACTION_TIMEZONE_CHANGED).putExtra("time-zone", zone.getId()));
        shadowOf(Looper.getMainLooper()).idle();
        String shown = ((android.widget.TextView) home.findViewById(R.id.time_text)).getText().toString();
        // The minute may turn between the broadcast and the reading.
        java.time.LocalDateTime now = java.time.LocalDateTime.now(zone);
        boolean matches = false;
        // Accepts the current minute or the one before, since the text may have been drawn just
        // before a minute boundary.
        for (java.time.LocalDateTime time : new java.time.LocalDateTime[] {now, now.minusMinutes(1)}) {
            // Converts to the 12-hour form when the controller shows AM/PM: hour 0 becomes 12 and
            // 13 becomes 1; %d gives no leading zero, as in "9:05".
            int hour = get(HomeWidgetController.class).showAmPm() ? (time.getHour() % 12 == 0 ? 12 : time.getHour() % 12) : time.getHour();
            matches |= shown.contains(String.format("%d:%02d", hour, time.getMinute()));
        }
        assertTrue(shown + " at " + now, matches);
    }
}
