package app.core

import dralalio.launcher.AppStart
import dralalio.launcher.InstalledApps
import dralalio.launcher.categorization.source.CategoryDatabaseRetrievalException
import dralalio.launcher.devserver.BackendStandIn
import dralalio.launcher.ui.HomeActivity
import dralalio.launcher.util.exception.HttpException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/**
 * The app-category database as the started program's categorization module downloads it: its upstream source fetches
 * the newest file from the CDN (the stand-in serves what the test put there), maps and checks it, and the installed
 * apps are looked up in it; a file that the server refuses ends as a failed retrieval.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = InstalledApps.Application::class)
class CategoryDownloadStartTest {
    @get:Rule
    val served = TemporaryFolder()

    @After
    fun tearDown() {
        System.clearProperty(ServerHosts.PROPERTY)
        AppStart.reset()
    }

    @Test
    fun theCategoryDatabaseDownloadsAndSortsTheInstalledApps() {
        val database = CategoryDatabaseTest.database(arrayOf("org.example.mail", "org.example.maps"), intArrayOf(19, 35))
        File(served.root, "assets.cdn.example/cdb/apps_latest.cdb").apply { parentFile!!.mkdirs() }
            .writeBytes(database.array().copyOf(database.limit()))
        BackendStandIn.start(served.root).use { servers ->
            System.setProperty(ServerHosts.PROPERTY, servers.base)
            Robolectric.buildActivity(HomeActivity::class.java).setup()
            val upstream = GlobalContext.get().get<CategoryDatabaseSource>(named("upstream"))
            val index = runBlocking { upstream.loadDatabase(0) }.getOrThrow()
            val categories = InstalledApps.SAMPLE.associate { it[0] to index.lookup(it[0]) }
            assertEquals(AppCategory.EMAIL, categories["org.example.mail"])
            assertEquals(AppCategory.MAPS_AND_NAVIGATION, categories["org.example.maps"])
            assertNull(categories["org.example.notes"])
        }
    }

    @Test
    fun aDatabaseTheServerRefusesIsAFailedRetrieval() {
        BackendStandIn.start(served.root).use { servers ->
            System.setProperty(ServerHosts.PROPERTY, servers.base)
            Robolectric.buildActivity(HomeActivity::class.java).setup()
            val upstream = GlobalContext.get().get<CategoryDatabaseSource>(named("upstream"))
            // No file on the CDN: the stand-in answers 404, the download fails as a connection failure (reason 3).
            val failure = runBlocking { upstream.loadDatabase(0) }.exceptionOrNull()
            assertEquals(3, (failure as CategoryDatabaseRetrievalException).reason)
            assertEquals(404, (failure.cause as HttpException).statusCode)
        }
    }
}
