package app.core

import android.content.SharedPreferences
import android.os.Looper
import dralalio.launcher.AppStart
import dralalio.launcher.InstalledApps
import dralalio.launcher.categorization.CategoryManager
import dralalio.launcher.categorization.CategoryManagerImpl
import dralalio.launcher.devserver.BackendStandIn
import dralalio.launcher.ui.HomeActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

/** App categorization switched on: the started program's category manager loads the served database itself. */
@RunWith(RobolectricTestRunner::class)
@Config(application = InstalledApps.Application::class)
class AppCategoryStartTest {
    @get:Rule
    val served = TemporaryFolder()

    @After
    fun tearDown() {
        System.clearProperty(ServerHosts.PROPERTY)
        AppStart.reset()
    }

    @Test
    fun turningCategorizationOnLoadsTheServedDatabaseThatTheAppsCategoriesComeFrom() {
        val database = CategoryDatabaseTest.database(arrayOf("org.example.mail"), intArrayOf(19))
        // copyOf(limit) keeps only the bytes the buffer holds up to its limit, so no trailing
        // unused space is served.
        File(served.root, "assets.cdn.example/cdb/apps_latest.cdb").apply { parentFile!!.mkdirs() }
            .writeBytes(database.array().copyOf(database.limit()))
        val servers = BackendStandIn.start(served.root)
        System.setProperty(ServerHosts.PROPERTY, servers.base)
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        GlobalContext.get().get<SharedPreferences>().edit().putBoolean(PrivacyController.APP_CATEGORIZATION_KEY, true).commit()
        val manager = GlobalContext.get().get<CategoryManager>() as CategoryManagerImpl
        // Polls at most 250 rounds of 20 ms, about five seconds. Each round idles the main looper
        // and also sleeps, so work on other threads can finish.
        for (i in 0 until 250) {
            if (manager.database != null) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        // The server is gone: the category comes from the database that the manager loaded.
        servers.close()
        val category = runBlocking { manager.categorize(LoadMode.IMMEDIATELY_AND_START_DOWNLOAD) { it.lookup("org.example.mail") } }
        assertEquals(AppCategory.EMAIL, category.getOrThrow())
    }
}
