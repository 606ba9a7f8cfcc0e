/*
 * Drives the at-a-glance widget's controller, HomeWidgetController from the Koin container, after
 * HomeActivity has started. It checks the widget's calendar, agenda, alarm-clock and weather
 * behaviour. Calendar tests register TestCalendarProvider under the calendar authority and may
 * grant READ_CALENDAR. They also buy Pro through BillingRepositoryImpl and insert events timed
 * relative to now. idleUntil then pumps the main looper until the widget's state changes. Agenda
 * tests open the agenda dialog with loadCalendar and find its rows by text, climbing to the
 * nearest clickable parent. Weather tests point ServerHosts.PROPERTY at a BackendStandIn address
 * and clear it in finally.
 */
package dralalio.launcher.glance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.CalendarContract;

import app.core.BillingRepositoryImpl;
import app.core.EventSnapshot;
import app.core.HomeWidgetController;
import app.core.HourlyForecastJob;
import app.core.PurchasedState;
import app.core.ScreenTracker;
import app.core.ServerHosts;
import app.core.WeatherManager;

import dralalio.launcher.AppStart;
import dralalio.launcher.InstalledApps;
import dralalio.launcher.devserver.BackendStandIn;
import dralalio.launcher.util.exception.ServerUnreachableException;
import dralalio.launcher.weather.NoWeatherDataException;
import dralalio.launcher.ui.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The at-a-glance widget's calendar, alarm, media and weather-error jobs, from the started program. */
@RunWith(RobolectricTestRunner.class)
@Config(application = InstalledApps.Application.class)
public class GlanceJobsStartTest {

    @After
    public void tearDown() throws Exception {
        // Resets the program's start after each test, which drops the global container.
        AppStart.reset();
    }

    /**
     * Looks a type up in the global container by its Kotlin class, with no qualifier or
     * parameters. The container exists only after HomeActivity has been set up, so call this only
     * after that.
     */
    private static <T> T get(Class<T> type) {
        return GlobalContext.INSTANCE.get().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(type), null, null);
    }

    /**
     * Runs at most 400 rounds of 25 ms, about 10 s. It returns silently when time runs out, so
     * every caller asserts the condition afterwards.
     */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        // The looper's clock goes on too, so that work posted with a delay runs.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25));
            Thread.sleep(25);
        }
    }

    /** The widget's Pro parts (calendar, weather, battery) need a purchase: the test's own, through the billing stand-in. */
    private static void buyPro() {
        get(BillingRepositoryImpl.class).onPurchasesUpdated(PurchasedState.INSTANCE);
    }

    /** Starts the program with the calendar part on (READ_CALENDAR granted when asked) and adds an event at now + from..to. */
    private static HomeWidgetController calendarWithEvent(boolean granted, long from, long to) {
        Context context = RuntimeEnvironment.getApplication();
        // The provider is registered before the start, so the widget's calendar queries reach it.
        Robolectric.setupContentProvider(TestCalendarProvider.class, CalendarContract.AUTHORITY);
        // READ_CALENDAR is granted only when asked for; withoutCalendarPermissionNoEventIsRead
        // passes false.
        if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR);
        Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Pro is bought after the start, because get needs the container the start builds.
        buyPro();
        get(SharedPreferences.class).edit().putBoolean("dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", true).commit();
        // Event times are offsets from this moment. For example, from -600_000 and to 3_000_000
        // give an event that began 10 minutes ago and ends in 50 minutes.
        long now = System.currentTimeMillis();
        ContentValues event = new ContentValues();
        // Calendar id 1 is the id that the filter test puts in CALENDAR_ID_FILTER.
        event.put(CalendarContract.Events.CALENDAR_ID, 1L);
        event.put(CalendarContract.Events.TITLE, "Dentist");
        event.put(CalendarContract.Events.DTSTART, now + from);
        event.put(CalendarContract.Events.DTEND, now + to);
        context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
        // The controller is fetched after the insert, from the same container.
        return get(HomeWidgetController.class);
    }

    @Test
    public void aCalendarEventAddedNowShowsAsTheGlancesEvent() throws Exception {
        // This moment is taken before the helper's own, so the event's end is at least now +
        // 3_000_000. The upper bound of 3_100_000 allows 100 s between the two readings of the
        // clock.
        long now = System.currentTimeMillis();
        HomeWidgetController widget = calendarWithEvent(true, -600_000L, 3_000_000L);
        idleUntil(() -> widget.getState().event != null);
        EventSnapshot shown = (EventSnapshot) widget.getState().event;
        assertEquals("Dentist", shown.title().toString());
        assertTrue(shown.end >= now + 3_000_000L && shown.end < now + 3_100_000L);
    }

    @Test
    public void theGlancesCalendarTapOpensTheAgendaAfterItsTip() throws Exception {
        // Only the permission is set up here; there is no calendar provider and no Pro purchase.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR);
        Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeWidgetController widget = get(HomeWidgetController.class);
        // The glance's calendar tap (its view is not in the first commit): the agenda's tip comes first.
        widget.loadCalendar();
        // Idling shows the tip dialog that loadCalendar posted.
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog tip = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals(RuntimeEnvironment.getApplication().getString(dralalio.launcher.R.string.calendar_dialog_title),
                String.valueOf(shadowOf((android.app.AlertDialog) tip).getTitle()));
        // Its Okay counts the tip as seen, asks for the calendar (granted) and opens the agenda.
        ((android.app.AlertDialog) tip).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The tracker's screen state becomes an HourlyForecastJob once the agenda is open.
        ScreenTracker tracker = get(ScreenTracker.class);
        idleUntil(() -> tracker.getScreenState() instanceof HourlyForecastJob);
        // The actual state is the failure message, so a wrong screen is named in the report.
        assertTrue(String.valueOf(tracker.getScreenState()), tracker.getScreenState() instanceof HourlyForecastJob);
    }

    /** Starts the program with an event at start in the calendar and opens the agenda (its tip already seen). */
    private static void agendaWithEventAt(long start) throws InterruptedException {
        // Unlike calendarWithEvent, this helper does not buy Pro, and its event lasts 30 minutes
        // (1_800_000 ms).
        Context context = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(TestCalendarProvider.class, CalendarContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR);
        Robolectric.buildActivity(HomeActivity.class).setup().get();
        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.CALENDAR_ID, 1L);
        event.put(CalendarContract.Events.TITLE, "Dentist");
        event.put(CalendarContract.Events.DTSTART, start);
        event.put(CalendarContract.Events.DTEND, start + 1_800_000L);
        context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
        HomeWidgetController widget = get(HomeWidgetController.class);
        ((app.core.OnboardingController) widget.environment.onboarding).setFlag(true, 2L);
        // The glance's calendar tap opens the agenda, which lists the coming event.
        widget.loadCalendar();
        // Waits until the agenda dialog has a clickable row showing Dentist.
        idleUntil(() -> agendaRow("Dentist") != null);
    }

    /** The tile of the agenda on screen that shows text, or null. */
    private static android.view.View agendaRow(String text) {
        // Only the latest dialog is searched. If no dialog is shown, the result is null.
        android.app.Dialog agenda = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Searches the dialog's decor view for a TextView showing exactly this text, then climbs
        // parents until it reaches one with click listeners.
        android.view.View row = agenda == null ? null : findText(agenda.getWindow().getDecorView(), text);
        while (row != null && !row.hasOnClickListeners()) row = row.getParent() instanceof android.view.View ? (android.view.View) row.getParent() : null;
        // The result is null if no ancestor is clickable, so a test that clicks it then fails with
        // a NullPointerException.
        return row;
    }

    @Test
    public void anEventInTheAgendaOpensTheCalendarAtItsStart() throws Exception {
        // The event starts one hour from now. If that hour crosses midnight, the event falls on
        // the next day.
        long start = System.currentTimeMillis() + 3_600_000L;
        agendaWithEventAt(start);
        // One header a day: today's (now), and the event's day if it is another.
        java.util.List<android.view.View> headers = new java.util.ArrayList<>();
        collectById(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                dralalio.launcher.R.id.date_text_view, headers);
        java.util.Calendar today = java.util.Calendar.getInstance(), day = java.util.Calendar.getInstance();
        day.setTimeInMillis(start);
        // Only the day of the year is compared. For example, now at 23:30 with the event at 00:30
        // gives 2 headers, while now at 10:00 gives 1.
        assertEquals(today.get(java.util.Calendar.DAY_OF_YEAR) == day.get(java.util.Calendar.DAY_OF_YEAR) ? 1 : 2, headers.size());
        agendaRow("Dentist").performClick();
        // The calendar is opened through the application context, so the intent is read from the
        // application's shadow.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The expected data is CalendarContract's time path, with the event's start in
        // milliseconds as its last segment.
        assertEquals(CalendarContract.CONTENT_URI.buildUpon().appendPath("time").appendPath(String.valueOf(start)).build(),
                opened.getData());
    }

    @Test
    public void theAgendasCreateEventTileOpensTheCalendarsEditor() throws Exception {
        agendaWithEventAt(System.currentTimeMillis() + 3_600_000L);
        // The create-event tile is found by its string resource, so the check does not depend on
        // the device's language.
        agendaRow(RuntimeEnvironment.getApplication().getString(dralalio.launcher.R.string.calendar_dialog_create_event)).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, opened.getAction());
        // The editor is opened with ACTION_INSERT on the events Uri, not on a single event.
        assertEquals(CalendarContract.Events.CONTENT_URI, opened.getData());
    }

    /**
     * Depth first: the view itself is added before its descendants, in child order.
     */
    private static void collectById(android.view.View view, int id, java.util.List<android.view.View> found) {
        if (view.getId() == id) found.add(view);
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) collectById(((android.view.ViewGroup) view).getChildAt(i), id, found);
        }
    }

    private static android.view.View findText(android.view.View view, String text) {
        // contentEquals compares the characters whatever the CharSequence's class, so styled text
        // still matches.
        return dralalio.launcher.ui.SheetRows.find(view, v -> v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText()));
    }

    @Test
    public void hidingTheEventsCalendarOrTurningEventsOffTakesTheEventAway() throws Exception {
        HomeWidgetController widget = calendarWithEvent(true, -600_000L, 3_000_000L);
        idleUntil(() -> widget.getState().event != null);
        SharedPreferences preferences = get(SharedPreferences.class);
        // The event's calendar (id 1) in the filter: the change reloads and the event goes.
        preferences.edit().putStringSet("dralalio.launcher.key.CALENDAR_ID_FILTER", java.util.Collections.singleton("1")).commit();
        // The filter change reloads the widget, and the test waits for the event to go.
        idleUntil(() -> widget.getState().event == null);
        assertNull(widget.getState().event);
        // Removing the filter brings the event back.
        preferences.edit().remove("dralalio.launcher.key.CALENDAR_ID_FILTER").commit();
        idleUntil(() -> widget.getState().event != null);
        // Events off: the controller is dropped with its event.
        preferences.edit().putBoolean("dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", false).commit();
        // One idle is enough here: turning events off drops the watcher at once.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(widget.calendarWatcher);
        assertNull(widget.getState().event);
    }

    @Test
    public void anEventThatHasEndedIsReadButNotShown() throws Exception {
        // The event ran from one hour ago to one minute ago, so it has already ended when read.
        HomeWidgetController widget = calendarWithEvent(true, -3_600_000L, -60_000L);
        idleUntil(() -> !widget.calendarWatcher.calendars.isEmpty());
        // The read found exactly the one calendar that TestCalendarProvider serves.
        assertEquals(1, widget.calendarWatcher.calendars.size());
        assertNull(widget.getState().event);
    }

    @Test
    public void withoutCalendarPermissionNoEventIsRead() throws Exception {
        HomeWidgetController widget = calendarWithEvent(false, -600_000L, 3_000_000L);
        // No state change is expected without the permission, so the test pumps a fixed 40 rounds
        // (about 1 s) rather than waiting on a condition.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(widget.calendarWatcher.calendars.isEmpty());
        assertNull(widget.getState().event);
    }

    @Test
    public void theNextAlarmClockIsKeptWhenItChanges() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The alarm is set two hours ahead, and its trigger time is what the preference should
        // hold.
        long trigger = System.currentTimeMillis() + 7_200_000L;
        PendingIntent show = PendingIntent.getActivity(context, 0, new Intent("android.intent.action.SHOW_ALARMS"), PendingIntent.FLAG_IMMUTABLE);
        context.getSystemService(AlarmManager.class).setAlarmClock(new AlarmManager.AlarmClockInfo(trigger, show), show);
        // The change is broadcast explicitly after the alarm is set, and the controller reacts to
        // that broadcast.
        context.sendBroadcast(new Intent(AlarmManager.ACTION_NEXT_ALARM_CLOCK_CHANGED));
        SharedPreferences preferences = get(SharedPreferences.class);
        // 0 is the default of every read, so a missing key and a stored 0 both count as no alarm.
        idleUntil(() -> preferences.getLong("dralalio.launcher.key.NEXT_SCHEDULED_ALARM_CLOCK", 0L) != 0L);
        assertEquals(trigger, preferences.getLong("dralalio.launcher.key.NEXT_SCHEDULED_ALARM_CLOCK", 0L));
        // The alarm taken away: the kept time goes back to 0.
        context.getSystemService(AlarmManager.class).cancel(show);
        context.sendBroadcast(new Intent(AlarmManager.ACTION_NEXT_ALARM_CLOCK_CHANGED));
        idleUntil(() -> preferences.getLong("dralalio.launcher.key.NEXT_SCHEDULED_ALARM_CLOCK", 0L) == 0L);
        assertEquals(0L, preferences.getLong("dralalio.launcher.key.NEXT_SCHEDULED_ALARM_CLOCK", 0L));
    }

    @Test
    public void theSavedPlacesWeatherShowsOnTheGlance() throws Exception {
        // Closing the try block closes the servers. Their address is set as ServerHosts.PROPERTY
        // before the start, so the app's requests go to it.
        try (BackendStandIn servers = BackendStandIn.start(new java.io.File("target/run/served"))) {
            System.setProperty(ServerHosts.PROPERTY, servers.getBase());
            Robolectric.buildActivity(HomeActivity.class).setup().get();
            // Weather is a Pro part, so Pro is bought before weather is turned on.
            buyPro();
            HomeWidgetController widget = get(HomeWidgetController.class);
            get(SharedPreferences.class).edit().putFloat("dralalio.launcher.key.WEATHER_LOCATION_LAT", 48.2f)
                    .putFloat("dralalio.launcher.key.WEATHER_LOCATION_LONG", 16.37f)
                    .putBoolean("dralalio.launcher.key.WEATHER_ENABLED", true).commit();
            // The forecast for the place comes from the backend; the glance's weather line is its headline now.
            idleUntil(() -> widget.getState().launcherItem != null);
            app.core.LauncherItem line = widget.getState().launcherItem;
            // The line must carry a non-zero icon resource. Its title is the failure message.
            assertTrue(String.valueOf(line.title), line.iconResId != null && line.iconResId != 0);
        } finally {
            // The property is cleared in finally, so later tests do not inherit the address.
            System.clearProperty(ServerHosts.PROPERTY);
        }
    }

    @Test
    public void aRefusedWeatherFetchLeavesTheWidgetWithoutWeather() throws Exception {
        // The backend stand-in, started and closed again: its port refuses the connection.
        BackendStandIn closed = BackendStandIn.start(new java.io.File("target/run/served"));
        // The address is read before closing, so the app is pointed at a port that no longer
        // accepts connections.
        String base = closed.getBase();
        closed.close();
        System.setProperty(ServerHosts.PROPERTY, base);
        try {
            Robolectric.buildActivity(HomeActivity.class).setup().get();
            HomeWidgetController widget = get(HomeWidgetController.class);
            buyPro();
            get(SharedPreferences.class).edit().putFloat("dralalio.launcher.key.WEATHER_LOCATION_LAT", 48.2f)
                    .putFloat("dralalio.launcher.key.WEATHER_LOCATION_LONG", 16.37f)
                    .putBoolean("dralalio.launcher.key.WEATHER_ENABLED", true).commit();
            // Reads WeatherManager's private latestResult by reflection. It returns the exception
            // of a Failure, or null for anything else, and turns a reflection error into an
            // AssertionError.
            java.util.function.Supplier<Throwable> failure = () -> {
                try {
                    java.lang.reflect.Field result = WeatherManager.class.getDeclaredField("latestResult");
                    result.setAccessible(true);
                    Object value = result.get(widget.weatherUpdater);
                    return value instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) value).exception : null;
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
            };
            // Waits until the updater exists and its failure has a cause, since the cause is what
            // the next check reads.
            idleUntil(() -> widget.weatherUpdater != null && failure.get() != null && failure.get().getCause() != null);
            // The failure is published at once (before the retries): the error that the hourly list's error tile shows,
            // and no weather item in the widget.
            assertTrue(failure.get() instanceof NoWeatherDataException);
            assertTrue(failure.get().getCause() instanceof ServerUnreachableException);
            assertNull(widget.getState().launcherItem);
            // Cancels the updater's refresh job, with no cause given, so its retries stop before
            // the address is cleared.
            widget.weatherUpdater.refreshJob.cancel(null);
        } finally {
            System.clearProperty(ServerHosts.PROPERTY);
        }
    }
}
