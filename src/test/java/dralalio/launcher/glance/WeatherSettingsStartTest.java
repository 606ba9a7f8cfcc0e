/*
 * Starts HomeActivity with Pro bought and the weather settings written straight into
 * SharedPreferences, then watches HomeWidgetController's state item and its weatherUpdater. The
 * ServerHosts.PROPERTY system property is set to the base of a BackendStandIn serving
 * target/run/served; tearDown clears it and resets AppStart. One test changes the unit, place and
 * language and checks which of these changes drop the shown forecast. The other grants location
 * permissions and a GPS fix and checks that the saved place becomes the device's.
 */
package dralalio.launcher.glance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import app.core.BillingRepositoryImpl;
import app.core.HomeWidgetController;
import app.core.LauncherItem;
import app.core.PurchasedState;
import app.core.SavedValue;
import app.core.ServerHosts;

import dralalio.launcher.AppStart;
import dralalio.launcher.InstalledApps;
import dralalio.launcher.devserver.BackendStandIn;
import dralalio.launcher.ui.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The glance's weather follows its settings (place, unit, language) and, when asked to, the device's location. */
@RunWith(RobolectricTestRunner.class)
@Config(application = InstalledApps.Application.class)
public class WeatherSettingsStartTest {

    @After
    public void tearDown() throws Exception {
        System.clearProperty(ServerHosts.PROPERTY);
        AppStart.reset();
    }

    /**
     * Java form of a Koin lookup: the Class becomes a KClass, with no qualifier and no parameters.
     */
    private static <T> T get(Class<T> type) {
        return GlobalContext.INSTANCE.get().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(type), null, null);
    }

    /**
     * Up to 400 rounds of 25 ms looper time plus 25 ms real sleep, returning quietly on timeout.
     */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25));
            Thread.sleep(25);
        }
    }

    /** Starts the program (Pro bought by the test) with the weather on for the saved place Vienna; returns the widget. */
    private static HomeWidgetController weatherInVienna(boolean followDevice) {
        // The activity is set up before any lookup, and the purchase goes in before the
        // preferences. commit writes synchronously, so all four values are in place when the
        // widget is returned; followDevice lands in WEATHER_LOCATION_IS_DYNAMIC.
        Robolectric.buildActivity(HomeActivity.class).setup().get();
        get(BillingRepositoryImpl.class).onPurchasesUpdated(PurchasedState.INSTANCE);
        get(SharedPreferences.class).edit().putFloat("dralalio.launcher.key.WEATHER_LOCATION_LAT", 48.2f)
                .putFloat("dralalio.launcher.key.WEATHER_LOCATION_LONG", 16.37f)
                .putBoolean("dralalio.launcher.key.WEATHER_LOCATION_IS_DYNAMIC", followDevice)
                .putBoolean("dralalio.launcher.key.WEATHER_ENABLED", true).commit();
        return get(HomeWidgetController.class);
    }

    @Test
    public void aChangedUnitPlaceOrLanguageIsHeardByTheGlance() throws Exception {
        try (BackendStandIn servers = BackendStandIn.start(new java.io.File("target/run/served"))) {
            System.setProperty(ServerHosts.PROPERTY, servers.getBase());
            HomeWidgetController widget = weatherInVienna(false);
            SharedPreferences preferences = get(SharedPreferences.class);
            // Waits for the first forecast; the title doubles as the failure message, and Celsius
            // is what shows before any unit is saved.
            idleUntil(() -> widget.getState().launcherItem != null);
            assertTrue(widget.getState().launcherItem.title, widget.getState().launcherItem.title.endsWith("°C"));

            // The unit: the same forecast is shown again in Fahrenheit, without a fetch.
            preferences.edit().putInt("dralalio.launcher.key.WEATHER_TEMPERATURE_UNIT", 1).commit();
            idleUntil(() -> widget.getState().launcherItem != null && widget.getState().launcherItem.title.endsWith("°F"));
            assertTrue(widget.getState().launcherItem.title, widget.getState().launcherItem.title.endsWith("°F"));

            // Another place: the old forecast goes at once, and the next minute's tick fetches the new place's.
            preferences.edit().putFloat("dralalio.launcher.key.WEATHER_LOCATION_LAT", -33.9f)
                    .putFloat("dralalio.launcher.key.WEATHER_LOCATION_LONG", 151.2f).commit();
            idleUntil(() -> widget.getState().launcherItem == null);
            assertNull(widget.getState().launcherItem);
            // The minute tick is broadcast only after the item is null, so the item that then
            // appears comes from the new place's fetch, which getLastLocation confirms.
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
            idleUntil(() -> widget.getState().launcherItem != null);
            assertNotNull(widget.getState().launcherItem);
            assertEquals(new SavedValue(-33.9f, 151.2f), widget.weatherUpdater.getLastLocation());

            // Another language: the forecast in the old one is dropped too.
            preferences.edit().putString("dralalio.launcher.key.WEATHER_LANGUAGE", "de").commit();
            idleUntil(() -> widget.getState().launcherItem == null);
            assertNull(widget.getState().launcherItem);
            // The pending refresh is cancelled before the try block closes the backend.
            if (widget.weatherUpdater.refreshJob != null) widget.weatherUpdater.refreshJob.cancel(null);
        }
    }

    @Test
    public void followingTheDeviceMovesTheSavedPlaceToWhereItIs() throws Exception {
        try (BackendStandIn servers = BackendStandIn.start(new java.io.File("target/run/served"))) {
            System.setProperty(ServerHosts.PROPERTY, servers.getBase());
            android.app.Application app = RuntimeEnvironment.getApplication();
            // Permissions, an enabled GPS provider and its last known fix are all set before
            // weatherInVienna starts the program.
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            LocationManager locations = app.getSystemService(LocationManager.class);
            shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
            Location here = new Location(LocationManager.GPS_PROVIDER);
            here.setLatitude(47.07);
            here.setLongitude(15.44);
            // The fix is stamped with the current time.
            here.setTime(System.currentTimeMillis());
            shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
            // The saved place (Vienna) was never confirmed; the device is 150 km away. The new place's name is the
            // backend's (v2/location-name).
            HomeWidgetController widget = weatherInVienna(true);
            SharedPreferences preferences = get(SharedPreferences.class);
            // The name is awaited first; the coordinates and the dynamic flag are then read from
            // the same preferences.
            idleUntil(() -> "47.07°N, 15.44°E".equals(preferences.getString("dralalio.launcher.key.WEATHER_LOCATION_NAME", null)));
            assertEquals("47.07°N, 15.44°E", preferences.getString("dralalio.launcher.key.WEATHER_LOCATION_NAME", null));
            assertEquals(47.07f, preferences.getFloat("dralalio.launcher.key.WEATHER_LOCATION_LAT", 0f), 0.001f);
            assertEquals(15.44f, preferences.getFloat("dralalio.launcher.key.WEATHER_LOCATION_LONG", 0f), 0.001f);
            assertTrue(preferences.getBoolean("dralalio.launcher.key.WEATHER_LOCATION_IS_DYNAMIC", false));
            // The glance shows the forecast for where the device is, and keeps it as the place is saved.
            idleUntil(() -> widget.getState().launcherItem != null);
            assertNotNull(widget.getState().launcherItem);
            assertEquals(new SavedValue(47.07, 15.44), widget.weatherUpdater.getLastLocation());
            // A further 250 ms of looper time: saving the device's place must not clear the
            // forecast, unlike the place change in the other test.
            for (int i = 0; i < 10; i++) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25));
            assertNotNull(widget.getState().launcherItem);
            if (widget.weatherUpdater.refreshJob != null) widget.weatherUpdater.refreshJob.cancel(null);
        }
    }
}
