/*
 * Builds the launcher under Robolectric and checks the at-a-glance widget as the running program
 * joins it: HomeWidgetController taken from the Koin container, the clock views each offered style
 * draws, and the theme cards. It also covers the battery and weather parts, with weather served by
 * BackendStandIn, and the agenda's weather tile. Pro-only parts are unlocked by passing
 * PurchasedState to the billing repository, and features are switched on through keys written to
 * the container's SharedPreferences. The last tests open the settings' Productivity page through
 * clickProductivityRow to check the media player switch and the move-home-widget row. Waits use a
 * bounded idleUntil loop that never fails by itself.
 */
package dralalio.launcher.glance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.os.Looper;

import app.core.BatteryLabel;
import app.core.BillingRepositoryImpl;
import app.core.PurchasedState;
import app.core.HomeWidgetController;
import app.core.ServerHosts;

import dralalio.launcher.AppStart;
import dralalio.launcher.InstalledApps;
import dralalio.launcher.R;
import dralalio.launcher.devserver.BackendStandIn;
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

/** The at-a-glance widget's parts as the started program joins them: the home widget controller from the container. */
@RunWith(RobolectricTestRunner.class)
@Config(application = InstalledApps.Application.class)
public class HomeWidgetStartTest {

    @After
    public void tearDown() throws Exception {
        // Clears static fields that outlive each test's application, such as those set when the
        // media player test connects NotificationListener.
        dralalio.launcher.notification.NotificationListener.callback = null;
        dralalio.launcher.notification.NotificationListener.instance = null;
        // AppStart.reset() runs after every test, including failed ones.
        AppStart.reset();
    }

    @Test
    public void showBatteryPutsTheBatteryLevelInTheWidgetsState() {
        // The home screen is built first so that the widget and its receivers exist before the
        // battery broadcast.
        Robolectric.buildActivity(HomeActivity.class).setup().get();
        Context context = RuntimeEnvironment.getApplication();
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 37).putExtra(BatteryManager.EXTRA_SCALE, 50)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING);
        // A sticky broadcast stays available to receivers registered later, so the widget can read
        // it whenever it registers.
        context.sendStickyBroadcast(battery);
        HomeWidgetController widget = GlobalContext.INSTANCE.get().get(
                kotlin.jvm.JvmClassMappingKt.getKotlinClass(HomeWidgetController.class), null, null);
        // Battery is a Pro part: the test's own purchase, through the billing stand-in.
        GlobalContext.INSTANCE.get().<BillingRepositoryImpl>get(
                kotlin.jvm.JvmClassMappingKt.getKotlinClass(BillingRepositoryImpl.class), null, null)
                .onPurchasesUpdated(PurchasedState.INSTANCE);
        SharedPreferences preferences = GlobalContext.INSTANCE.get().get(
                kotlin.jvm.JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null);
        // The battery switch is turned on only after the purchase, so the Pro check passes when
        // the setting is read.
        preferences.edit().putBoolean("dralalio.launcher.key.SHOW_BATTERY", true).commit();
        shadowOf(Looper.getMainLooper()).idle();
        BatteryLabel label = (BatteryLabel) widget.getState().eventTitle;
        // The label is the level as a share of the scale: 37 of 50 is 74%.
        assertEquals("74%", label.text);
        assertEquals(true, label.charging);
    }

    /** The themes screen's card of a frame-style theme previews its at a glance style as the flip clock, at the time set. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the flip clock sizes its digits by measured glyphs
    public void aFrameStyleThemesCardShowsTheFlipClockAtTheTimeSet() throws Exception {
        // Opens the settings on the themes screen and accepts the terms migration target V2 before
        // the predefined themes row is clicked.
        dralalio.launcher.settings.SettingsActivity settings = dralalio.launcher.settings.SettingsPagesTest.openSettings(
                dralalio.launcher.settings.SettingsScreen.THEMES);
        GlobalContext.INSTANCE.get().<app.core.TermsMigrationController>get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(
                app.core.TermsMigrationController.class), null, null).acceptMigrationTarget(app.core.StateEnum.V2);
        dralalio.launcher.settings.SettingsPagesTest.clickRow(settings, "KEY_PREDEFINED_THEMES");
        dralalio.launcher.themes.ThemesActivity themes = Robolectric.buildActivity(dralalio.launcher.themes.ThemesActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        // The pages are the available themes in the catalogue's order; the first one whose style is a frame style.
        java.util.List<String> frames = new java.util.ArrayList<>();
        // Collects the uuids of all frame styles, so a theme can be matched by its
        // atAGlanceStyleUuid.
        for (dralalio.launcher.ataglance.FrameStyles style : dralalio.launcher.ataglance.FrameStyles.values()) frames.add(style.value);
        int position = 0;
        for (Object theme : dralalio.launcher.themes.ThemeCatalog.themes) {
            dralalio.launcher.themes.ThemeDefinition definition = (dralalio.launcher.themes.ThemeDefinition) theme;
            // Unavailable themes get no page, so they are skipped without counting toward the
            // position.
            if (!definition.available) continue;
            // Stops at the first available frame-style theme; if there is none, position ends at
            // the number of available themes.
            if (frames.contains(definition.atAGlanceStyleUuid)) break;
            position++;
        }
        // The clock set one second into a minute, so the card's binding (at most ten seconds) shows that minute.
        long now = System.currentTimeMillis();
        // Advancing by 60,000 minus now mod 60,000, plus 1,000, lands one second past the next
        // minute. For example, at 42,500 ms into a minute the clock moves 18,500 ms ahead, to
        // 1,000 ms into the next one.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(60_000 - now % 60_000 + 1_000));
        java.time.LocalDateTime set = java.time.LocalDateTime.now();
        androidx.recyclerview.widget.RecyclerView pages = themes.findViewById(R.id.recycler_view);
        // Scrolling makes the adapter bind the page; before that findViewHolderForAdapterPosition
        // returns null, which the clock supplier passes on as null.
        pages.scrollToPosition(position);
        int page = position;
        java.util.function.Supplier<android.view.View> clock = () -> {
            androidx.recyclerview.widget.RecyclerView.ViewHolder holder = pages.findViewHolderForAdapterPosition(page);
            return holder == null ? null : holder.itemView.findViewById(R.id.clock);
        };
        idleUntil(() -> clock.get() != null);
        dralalio.launcher.ataglance.clock.FlipClockView flip = (dralalio.launcher.ataglance.clock.FlipClockView) clock.get();
        // The default locale uses a 12-hour clock when its short time pattern (date style null)
        // contains the AM/PM letter 'a'.
        boolean amPm = java.time.format.DateTimeFormatterBuilder.getLocalizedDateTimePattern(null,
                java.time.format.FormatStyle.SHORT, java.time.chrono.IsoChronology.INSTANCE, java.util.Locale.getDefault()).indexOf('a') >= 0;
        // 12-hour form: hour 0 becomes 12 and 15 becomes 3.
        int hour = amPm ? (set.getHour() % 12 == 0 ? 12 : set.getHour() % 12) : set.getHour();
        // The flip clock's digits are four characters with no separator, as in "0307" for 3:07.
        assertEquals(String.format("%02d%02d", hour, set.getMinute()), flip.digits);
    }

    /** With a frame-style theme saved, the home screen's at a glance area is its flip clock, showing the controller's time. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the flip clock sizes its digits by measured glyphs
    public void aSavedFrameStyleThemeShowsItsFlipClockOnTheHomeScreen() {
        java.util.List<String> frames = new java.util.ArrayList<>();
        for (dralalio.launcher.ataglance.FrameStyles style : dralalio.launcher.ataglance.FrameStyles.values()) frames.add(style.value);
        String saved = null;
        // Picks the id of the first available theme whose glance style is a frame style; saved
        // stays null if none exists.
        for (Object theme : dralalio.launcher.themes.ThemeCatalog.themes) {
            dralalio.launcher.themes.ThemeDefinition definition = (dralalio.launcher.themes.ThemeDefinition) theme;
            if (definition.available && frames.contains(definition.atAGlanceStyleUuid)) { saved = definition.id; break; }
        }
        SharedPreferences preferences = GlobalContext.INSTANCE.get().get(
                kotlin.jvm.JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null);
        // Stores the theme's id under this key before the home screen is built. A null value given
        // to putString removes the key.
        preferences.edit().putString("dralalio.launcher.key.sbg36J6Xtn", saved).commit();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeWidgetController widget = GlobalContext.INSTANCE.get().get(
                kotlin.jvm.JvmClassMappingKt.getKotlinClass(HomeWidgetController.class), null, null);
        dralalio.launcher.ataglance.clock.FlipClockView flip = home.findViewById(R.id.clock);
        // isShown requires the view and all of its ancestors to be visible.
        assertTrue(flip.isShown());
        // The clock set three hours and seven minutes on, and the system's time-set broadcast: the glance follows.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofHours(3).plusMinutes(7));
        // Advancing the clock alone sends no broadcast, so ACTION_TIME_CHANGED is sent explicitly
        // and the looper is idled to deliver it.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        java.time.LocalDateTime set = java.time.LocalDateTime.now();
        int hour = widget.showAmPm() ? (set.getHour() % 12 == 0 ? 12 : set.getHour() % 12) : set.getHour();
        assertEquals(String.format("%02d%02d", hour, set.getMinute()), flip.digits);
    }

    /** Each style that the styles screen offers, stored as the pick, is the home glance's tile, and it draws the time set. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the flip clock sizes its digits by measured glyphs
    public void eachOfferedClockStyleDrawsTheTimeSetOnTheHomeScreen() {
        // The controller is kept rather than the activity, so the loop below can pause and resume
        // the same home screen for each style.
        org.robolectric.android.controller.ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeWidgetController widget = GlobalContext.INSTANCE.get().get(
                kotlin.jvm.JvmClassMappingKt.getKotlinClass(HomeWidgetController.class), null, null);
        SharedPreferences preferences = GlobalContext.INSTANCE.get().get(
                kotlin.jvm.JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null);
        // Five hours and thirteen minutes on, with the time-set broadcast delivered before any
        // style is checked; all styles are compared against that one moment.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofHours(5).plusMinutes(13));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        java.time.LocalDateTime set = java.time.LocalDateTime.now();
        int hour12 = set.getHour() % 12 == 0 ? 12 : set.getHour() % 12;
        int hour = widget.showAmPm() ? hour12 : set.getHour();
        String weekDay = set.getDayOfWeek().getDisplayName(java.time.format.TextStyle.SHORT_STANDALONE, java.util.Locale.getDefault());
        // Each pair holds a label, used as the assertion message, and a style uuid, which is
        // stored as KEY_STYLE.
        for (kotlin.Pair<String, String> style : AtAGlanceStylesActivity.Companion.predefinedStyles()) {
            preferences.edit().putString(AtAGlanceStylesActivity.KEY_STYLE, style.getSecond()).commit();
            // The clock view is fetched only after a pause and resume of the home screen, so each
            // round reads the view for the style just stored.
            home.pause().resume();
            android.view.View clock = home.get().findViewById(R.id.clock);
            String label = style.getFirst();
            assertTrue(label, clock.isShown());
            String drawn;
            if (clock instanceof dralalio.launcher.ataglance.clock.FlipClockView) {
                drawn = ((dralalio.launcher.ataglance.clock.FlipClockView) clock).digits;
                // Flip and horizontal clocks show four digits, hours then minutes, both
                // zero-padded.
                assertEquals(label, String.format("%02d%02d", hour, set.getMinute()), drawn);
            } else if (clock instanceof dralalio.launcher.ataglance.clock.HorizontalClockView) {
                dralalio.launcher.ataglance.clock.HorizontalClockView horizontal = (dralalio.launcher.ataglance.clock.HorizontalClockView) clock;
                assertEquals(label, String.format("%02d%02d", hour, set.getMinute()), horizontal.hoursText + horizontal.minutesText);
                // A positive text size shows the paint was sized, not just that the strings were
                // set.
                assertTrue(label, horizontal.hoursPaint.getTextSize() > 0);
            } else if (clock instanceof dralalio.launcher.ataglance.clock.OverlapClockView) {
                // The overlap clock keeps a colon between hours and minutes, as in "05:13".
                assertEquals(label, String.format("%02d:%02d", hour, set.getMinute()), ((dralalio.launcher.ataglance.clock.OverlapClockView) clock).timeText);
            } else if (clock instanceof dralalio.launcher.ataglance.clock.AnalogClockView) {
                dralalio.launcher.ataglance.clock.AnalogClockView analog = (dralalio.launcher.ataglance.clock.AnalogClockView) clock;
                // The hour hand moves 30 degrees per hour and 0.5 per minute: 17:13 gives 5 × 30 +
                // 13 × 0.5 = 156.5 degrees, within 0.01.
                assertEquals(label, (set.getHour() % 12) * 30f + set.getMinute() * 0.5f, analog.hourAngle(), 0.01f);
            } else if (clock instanceof dralalio.launcher.ataglance.clock.MinimalistTextClockView) {
                // The minimalist clock's background text is the short weekday with dots removed,
                // upper-cased in the root locale, for example "Tue." becomes "TUE".
                assertEquals(label, weekDay.replace(".", "").toUpperCase(java.util.Locale.ROOT),
                        ((dralalio.launcher.ataglance.clock.MinimalistTextClockView) clock).backgroundText);
            } else {
                // The day-of-week style: the day above, the time beside the date.
                assertTrue(label, ((android.widget.TextView) clock).getText().toString().startsWith(weekDay));
                android.widget.TextView time = home.get().findViewById(R.id.time_text);
                // The day-of-week style's time text must equal the controller's time label and
                // contain the 12-hour time, for example "5:13".
                assertEquals(label, widget.getTimeLabel(), time.getText().toString());
                assertTrue(label, time.getText().toString().contains(String.format("%d:%02d", hour12, set.getMinute())));
            }
        }
    }

    /** A tap on the clock of the home glance's minimalist (text) style opens the clock app's alarms. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the clock's area is where its day number is drawn
    public void tappingTheMinimalistGlancesClockOpensTheAlarms() {
        SharedPreferences preferences = GlobalContext.INSTANCE.get().get(
                kotlin.jvm.JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null);
        // Index 0 of TextStyles is the minimalist style whose clock tap is tested.
        preferences.edit().putString(AtAGlanceStylesActivity.KEY_STYLE, dralalio.launcher.ataglance.TextStyles.values()[0].value).commit();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        dralalio.launcher.ataglance.clock.MinimalistTextClockView clock = home.findViewById(R.id.clock);
        // The clock's tap area is the day number as drawn.
        clock.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(clock.getWidth(), clock.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        android.graphics.RectF highlight = clock.highlightRect;
        assertTrue(highlight.toString(), highlight.width() > 0);
        long now = android.os.SystemClock.uptimeMillis();
        // Sends a down and, 50 ms later, an up at the centre of that area, forming one tap.
        clock.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, highlight.centerX(), highlight.centerY(), 0));
        clock.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, highlight.centerX(), highlight.centerY(), 0));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The tap must start an activity with the action SHOW_ALARMS.
        assertEquals("android.intent.action.SHOW_ALARMS", started.getAction());
    }

    /** A time-zone broadcast reaches the glance's time-zone monitor (DispatchingReceiver 6): the glance's time follows the new zone. */
    @Test
    public void aTimeZoneChangeMovesTheGlancesTime() {
        Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeWidgetController widget = GlobalContext.INSTANCE.get().get(
                kotlin.jvm.JvmClassMappingKt.getKotlinClass(HomeWidgetController.class), null, null);
        java.time.ZoneId zone = java.time.ZoneId.of("Asia/Kathmandu");
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(Intent.ACTION_TIMEZONE_CHANGED).putExtra("time-zone", zone.getId()));
        shadowOf(Looper.getMainLooper()).idle();
        // The expected local time is taken after the broadcast is handled. Duration.toMinutes
        // truncates, so any gap under two minutes passes the check.
        java.time.LocalDateTime expected = java.time.LocalDateTime.ofInstant(java.time.Instant.now(), zone);
        assertTrue(widget.getCurrentTime().toString(),
                Math.abs(java.time.Duration.between(expected, widget.getCurrentTime()).toMinutes()) <= 1);
    }

    @Test
    public void tappingTheGlanceOpensTheHomeWidgetSheet() {
        Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeWidgetController widget = GlobalContext.INSTANCE.get().get(
                kotlin.jvm.JvmClassMappingKt.getKotlinClass(HomeWidgetController.class), null, null);
        // The glance's tap (its view is not in the first commit) asks the controller for the sheet.
        widget.loadEvents();
        shadowOf(Looper.getMainLooper()).idle();
        Context context = RuntimeEnvironment.getApplication();
        // Each of the five rows, from clock style to moving the widget, must be present in the
        // sheet.
        for (int id : new int[] {R.string.clock_style_dialog_title, R.string.pref_weather,
                R.string.pref_media_player, R.string.pref_show_battery, R.string.pref_move_home_widget}) {
            assertTrue(context.getString(id), SheetRows.row(context.getString(id)) != null);
        }
        assertTrue(SheetRows.texts().contains(context.getString(R.string.pref_category_home_widget)));
    }

    /** The glance sheet's Clock style tile opens the styles screen; the style picked there is stored, and the home glance shows it. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the flip clock sizes its digits by measured glyphs
    public void aStylePickedInTheStylesScreenIsStoredAndShownOnTheHomeScreen() {
        org.robolectric.android.controller.ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeWidgetController widget = GlobalContext.INSTANCE.get().get(
                kotlin.jvm.JvmClassMappingKt.getKotlinClass(HomeWidgetController.class), null, null);
        // Opens the glance sheet directly through the controller, so the Clock style tile can be
        // clicked.
        widget.loadEvents();
        shadowOf(Looper.getMainLooper()).idle();
        Context context = RuntimeEnvironment.getApplication();
        SheetRows.click(context.getString(R.string.clock_style_dialog_title));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AtAGlanceStylesActivity.class.getName(), started.getComponent().getClassName());
        AtAGlanceStylesActivity styles = Robolectric.buildActivity(AtAGlanceStylesActivity.class, started).setup().get();
        // The styles screen's list is the first child of the content frame.
        android.widget.ListView rows = (android.widget.ListView) ((android.view.ViewGroup) styles.findViewById(android.R.id.content)).getChildAt(0);
        String frame = dralalio.launcher.ataglance.FrameStyles.values()[0].value;
        int position = 0;
        while (!AtAGlanceStylesActivity.Companion.predefinedStyles().get(position).getSecond().equals(frame)) position++;
        shadowOf(rows).performItemClick(position);
        // The pick is returned to the caller as EXTRA_STYLE_UUID and is also committed under
        // KEY_STYLE.
        assertEquals(frame, shadowOf(styles).getResultIntent().getStringExtra(AtAGlanceStylesActivity.EXTRA_STYLE_UUID));
        SharedPreferences preferences = GlobalContext.INSTANCE.get().get(
                kotlin.jvm.JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null);
        assertEquals(frame, preferences.getString(AtAGlanceStylesActivity.KEY_STYLE, null));
        // Back on the home screen: its glance is the picked frame style's flip clock, at the time (the minute may turn).
        java.util.function.Function<java.time.LocalDateTime, String> shown = time -> String.format("%02d%02d",
                widget.showAmPm() ? (time.getHour() % 12 == 0 ? 12 : time.getHour() % 12) : time.getHour(), time.getMinute());
        // The expected digits are computed before and after the resume, so a minute boundary in
        // between still matches one of them.
        String before = shown.apply(java.time.LocalDateTime.now());
        home.pause().resume();
        dralalio.launcher.ataglance.clock.FlipClockView flip = home.get().findViewById(R.id.clock);
        assertTrue(flip.isShown());
        assertTrue(flip.digits, java.util.List.of(before, shown.apply(java.time.LocalDateTime.now())).contains(flip.digits));
    }

    @Test
    public void weatherForTheSavedPlaceComesFromTheBackend() throws Exception {
        // try-with-resources closes the servers even on failure. The relative path resolves
        // against the working directory.
        try (BackendStandIn servers = BackendStandIn.start(new java.io.File("target/run/served"))) {
            // Points ServerHosts at the local servers through a system property; finally clears it
            // so later tests do not inherit it.
            System.setProperty(ServerHosts.PROPERTY, servers.getBase());
            Robolectric.buildActivity(HomeActivity.class).setup().get();
            HomeWidgetController widget = GlobalContext.INSTANCE.get().get(
                    kotlin.jvm.JvmClassMappingKt.getKotlinClass(HomeWidgetController.class), null, null);
            // Weather is a Pro part: the test's own purchase, through the billing stand-in.
            GlobalContext.INSTANCE.get().<BillingRepositoryImpl>get(
                    kotlin.jvm.JvmClassMappingKt.getKotlinClass(BillingRepositoryImpl.class), null, null)
                    .onPurchasesUpdated(PurchasedState.INSTANCE);
            SharedPreferences preferences = GlobalContext.INSTANCE.get().get(
                    kotlin.jvm.JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null);
            // Coordinates and the weather switch are written in one commit, after the purchase, so
            // the Pro check passes when the updater reads them.
            preferences.edit().putFloat("dralalio.launcher.key.WEATHER_LOCATION_LAT", 48.2f)
                    .putFloat("dralalio.launcher.key.WEATHER_LOCATION_LONG", 16.37f)
                    .putBoolean("dralalio.launcher.key.WEATHER_ENABLED", true).commit();
            // The forecast for the saved place comes from the backend and is kept in the cache "weather2".
            java.io.File cache = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "weather2");
            // Waits until the refresh job exists and has finished, for at most 400 rounds; the
            // cache file is read either way.
            for (int i = 0; i < 400 && (widget.weatherUpdater.refreshJob == null || widget.weatherUpdater.refreshJob.isActive()); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(25);
            }
            // If the refresh never wrote the cache, readAllBytes throws NoSuchFileException and
            // the test errors.
            String kept = new String(java.nio.file.Files.readAllBytes(cache.toPath()), "UTF-8");
            assertTrue(kept, kept.contains("\"current\""));
        } finally {
            System.clearProperty(ServerHosts.PROPERTY);
        }
    }

    /** The agenda opened from the glance (its tip seen) shows the hourly weather; a weather tile opens the weather app. */
    @Test
    public void theAgendasWeatherTileOpensTheWeatherApp() throws Exception {
        try (BackendStandIn servers = BackendStandIn.start(new java.io.File("target/run/served"))) {
            System.setProperty(ServerHosts.PROPERTY, servers.getBase());
            Robolectric.buildActivity(HomeActivity.class).setup().get();
            HomeWidgetController widget = GlobalContext.INSTANCE.get().get(
                    kotlin.jvm.JvmClassMappingKt.getKotlinClass(HomeWidgetController.class), null, null);
            GlobalContext.INSTANCE.get().<BillingRepositoryImpl>get(
                    kotlin.jvm.JvmClassMappingKt.getKotlinClass(BillingRepositoryImpl.class), null, null)
                    .onPurchasesUpdated(PurchasedState.INSTANCE);
            SharedPreferences preferences = GlobalContext.INSTANCE.get().get(
                    kotlin.jvm.JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null);
            preferences.edit().putFloat("dralalio.launcher.key.WEATHER_LOCATION_LAT", 48.2f)
                    .putFloat("dralalio.launcher.key.WEATHER_LOCATION_LONG", 16.37f)
                    .putBoolean("dralalio.launcher.key.WEATHER_ENABLED", true).commit();
            // Waits until the widget state holds a launcherItem before the onboarding flag is set
            // and the agenda is opened.
            idleUntil(() -> widget.getState().launcherItem != null);
            ((app.core.OnboardingController) widget.environment.onboarding).setFlag(true, 2L);
            // The glance's calendar tap (no calendar permission: the agenda shows the weather only).
            widget.loadCalendar();
            java.util.function.Supplier<android.view.View> tile = () -> {
                android.app.Dialog agenda = org.robolectric.shadows.ShadowDialog.getLatestDialog();
                // A weather_temperature view with text shows the hourly weather has loaded; its
                // parent is the tile that is clicked.
                android.view.View temperature = agenda == null ? null : SheetRows.find(agenda.getWindow().getDecorView(),
                        v -> v.getId() == R.id.weather_temperature && ((android.widget.TextView) v).length() > 0);
                return temperature == null ? null : (android.view.View) temperature.getParent();
            };
            idleUntil(() -> tile.get() != null);
            tile.get().performClick();
            Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // The tile must start a component in the package the assertion names.
            assertEquals("uk.co.openweather", opened.getComponent().getPackageName());
        } finally {
            System.clearProperty(ServerHosts.PROPERTY);
        }
    }

    /** With notification access, the Productivity page's media player switch (ToggleMediaAction) stores the setting. */
    @Test
    public void theProductivityPagesMediaPlayerSwitchStoresTheSetting() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Lists the listener's flattened component name in enabled_notification_listeners, the
        // setting that grants notification access.
        android.provider.Settings.Secure.putString(context.getContentResolver(), "enabled_notification_listeners",
                new android.content.ComponentName(context, dralalio.launcher.notification.NotificationListener.class).flattenToString());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Creates the listener service and reports it connected, so the app sees working access
        // before the switch is clicked.
        Robolectric.buildService(dralalio.launcher.notification.NotificationListener.class).create().get().onListenerConnected();
        dralalio.launcher.settings.SettingsActivity settings = clickProductivityRow(home, "dralalio.launcher.key.SHOW_MEDIA_PLAYER");
        // The switch showed the player off (the page's default); with access the click turns it on.
        assertTrue(settings.getSharedPrefs().getBoolean("dralalio.launcher.key.SHOW_MEDIA_PLAYER", false));
    }

    /** Without notification access the media player switch stores nothing and leads to the access settings. */
    @Test
    public void withoutNotificationAccessTheMediaPlayerSwitchOpensTheAccessSettings() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        dralalio.launcher.settings.SettingsActivity settings = clickProductivityRow(home, "dralalio.launcher.key.SHOW_MEDIA_PLAYER");
        assertEquals(android.provider.Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        // Without access the click leads to the access settings, and the key is never written.
        assertTrue(!settings.getSharedPrefs().contains("dralalio.launcher.key.SHOW_MEDIA_PLAYER"));
    }

    /** The Productivity page's "Move home widget" row (ToggleMediaAction's link) closes the settings for the home screen. */
    @Test
    public void theProductivityPagesMoveHomeWidgetRowClosesTheSettings() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The row's click finishes the settings activity, returning to the home screen.
        assertTrue(clickProductivityRow(home, "KEY_MOVE_HOME_WIDGET").isFinishing());
    }

    /** Opens the Productivity page as the home screen does and clicks the row with the given key. */
    private static dralalio.launcher.settings.SettingsActivity clickProductivityRow(HomeActivity home, String key) {
        // Starts the settings the way the home screen does; the activity is then built from the
        // intent that start left on the home shadow.
        new app.core.SettingsLauncher().openSettings(home, null, dralalio.launcher.settings.SettingsScreen.PRODUCTIVITY);
        dralalio.launcher.settings.SettingsActivity settings = Robolectric.buildActivity(
                dralalio.launcher.settings.SettingsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        java.util.List<app.core.MenuItemHolder> rows = settings.navigator.adapter.content.rows;
        int position = 0;
        while (!rows.get(position).key.equals(key)) position++;
        // The view holder exists only once its row is laid out, so the list is scrolled there and
        // the looper idled before the click.
        settings.navigator.recyclerView.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        settings.navigator.recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Idles once more so the click's effects, such as a stored setting or a finish, apply
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return settings;
    }

    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Same bounded wait as in the other glance test: up to 400 rounds of 25 ms looper time and
        // 25 ms real sleep, with no failure of its own.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25));
            Thread.sleep(25);
        }
    }
}
