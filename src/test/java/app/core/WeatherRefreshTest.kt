package app.core

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.location.Location
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import dralalio.launcher.devserver.BackendStandIn
import dralalio.launcher.util.exception.ServerUnreachableException
import dralalio.launcher.weather.NoWeatherDataException
import dralalio.launcher.weather.location.NoLocationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import kotlin.coroutines.CoroutineContext

/**
 * The weather refresh as WeatherManager runs it when one is due (refreshIfNeeded launches WeatherRefreshTask, the
 * fetch with retries) against the backend stand-in. The manager is built as the container's definition builds it
 * (ModuleServiceDefinitions 18), with the app's classes where they exist.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WeatherRefreshTest {
    private lateinit var servers: BackendStandIn
    private lateinit var manager: WeatherManager
    private lateinit var preferences: SharedPreferences

    @Before
    fun setUp() {
        servers = BackendStandIn.start(File("target/test-served"))
        System.setProperty(ServerHosts.PROPERTY, servers.base)
        val app: Application = ApplicationProvider.getApplicationContext()
        preferences = app.getSharedPreferences("dralalio.launcher_preferences", Context.MODE_PRIVATE)
        // The device is online: its default network reaches the internet (what NetworkMonitor reads).
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
        val scope = object : CoroutineScope2 {
            override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Unconfined
        }
        manager = WeatherManager(
            app, scope, preferences,
            // The time-zone monitor, whose listeners the manager joins; not listening, so it ticks nothing.
            TimeZoneMonitor(app, ActivityResultDispatcher()),
            EventBus2(app, preferences), EventBus(object : ObserverHost() {}), object : WeatherStore {},
            NetworkMonitor(app), JsonCodec.instance, BackendClient(), object : AccountProvider {},
            object : RankingProvider {
                override suspend fun lastKnownLocation(client: Any): Location = throw NoLocationException()
                override suspend fun currentLocation(client: Any, precise: Boolean): Location = throw NoLocationException()
            },
            SettingsRepository(app, preferences), RemoteConfig(),
        )
    }

    @After
    fun tearDown() {
        System.clearProperty(ServerHosts.PROPERTY)
        servers.close()
    }

    private fun refreshNow() {
        manager.refreshIfNeeded(false, System.currentTimeMillis())
        runBlocking { manager.refreshJob!!.join() }
    }

    @Test
    fun forecastOfTheSavedLocationIsPublished() {
        preferences.edit().putFloat(EventBus2.KEY_LATITUDE, 52.5f).putFloat(EventBus2.KEY_LONGITUDE, 13.4f).commit()
        refreshNow()
        val data = manager.latestResult.getOrThrow()
        assertTrue(data.forecast.hourly.isNotEmpty())
        assertTrue(manager.nextRefreshTime > System.currentTimeMillis())
    }

    /** While the server can't be reached, that failure is shown and the fetch is tried again after a wait. */
    @Test
    fun unreachableServerIsWaitedForAndTriedAgain() {
        preferences.edit().putFloat(EventBus2.KEY_LATITUDE, 52.5f).putFloat(EventBus2.KEY_LONGITUDE, 13.4f).commit()
        System.setProperty(ServerHosts.PROPERTY, BackendStandIn.start(File("target/test-served")).use { it.base })
        manager.refreshIfNeeded(false, System.currentTimeMillis())
        val deadline = System.currentTimeMillis() + 5000
        while (manager.latestResult.exceptionOrNull()?.cause !is ServerUnreachableException && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
        }
        assertTrue(manager.latestResult.exceptionOrNull()?.cause is ServerUnreachableException)
        System.setProperty(ServerHosts.PROPERTY, servers.base)
        runBlocking { withTimeout(10_000) { manager.refreshJob!!.join() } }
        assertTrue(manager.latestResult.getOrThrow().forecast.hourly.isNotEmpty())
    }

    /** A failed refresh leaves a forecast of under 12 hours shown; only a missing or older one gives way to the failure. */
    @Test
    fun failedRefreshKeepsAFreshForecast() {
        preferences.edit().putFloat(EventBus2.KEY_LATITUDE, 52.5f).putFloat(EventBus2.KEY_LONGITUDE, 13.4f).commit()
        refreshNow()
        val shown = manager.latestResult.getOrThrow()
        // The refresh is made to fail by a missing location; the manager, which hears a removed location and drops its
        // forecast then, does not hear this one.
        preferences.unregisterOnSharedPreferenceChangeListener(manager)
        preferences.edit().remove(EventBus2.KEY_LATITUDE).remove(EventBus2.KEY_LONGITUDE).commit()
        manager.refreshIfNeeded(false, manager.nextRefreshTime)
        runBlocking { manager.refreshJob!!.join() }
        assertSame(shown, manager.latestResult.getOrThrow())
    }

    @Test
    fun withoutALocationTheFailureIsPublished() {
        refreshNow()
        val failure = manager.latestResult.exceptionOrNull()
        assertTrue(failure is NoWeatherDataException)
        assertEquals("location missing", failure!!.message)
    }
}
