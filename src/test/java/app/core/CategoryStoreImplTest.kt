/*
 * Checks CategoryStoreImpl.download against a BackendStandIn server that serves files from a
 * folder cleared before each test, with ServerHosts.PROPERTY naming that server. When the server
 * has a database under the asset host's cdb path, download succeeds and the same bytes end up in
 * store.file. When it has none, download reports failure and store.file is not created.
 */
package app.core

import androidx.test.core.app.ApplicationProvider
import dralalio.launcher.devserver.BackendStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The category database download (the icon pack switch's first step) reaches the asset host that the setting names. */
@RunWith(RobolectricTestRunner::class)
class CategoryStoreImplTest {
    private val root = File("target/test-served-cdb")
    private lateinit var servers: BackendStandIn
    private val store = CategoryStoreImpl(ApplicationProvider.getApplicationContext(), BackendClient())

    @Before
    fun start() {
        // Clearing the folder first means a file left by an earlier run cannot be served in the
        // missing-database test.
        root.deleteRecursively()
        servers = BackendStandIn.start(root)
        System.setProperty(ServerHosts.PROPERTY, servers.base)
    }

    @After
    fun stop() {
        System.clearProperty(ServerHosts.PROPERTY)
        servers.close()
    }

    @Test
    fun downloadKeepsTheServedDatabase() {
        // The first directory under root is the asset host and the rest is the path the download
        // asks for. Three arbitrary bytes are enough, since the test shows they are saved without
        // being parsed.
        val served = File(root, "assets.cdn.example/cdb/apps_latest.cdb").apply { parentFile!!.mkdirs() }
        served.writeBytes(byteArrayOf(1, 2, 3))

        assertTrue(runBlocking { store.download("Downloading") }.success)
        assertArrayEquals(byteArrayOf(1, 2, 3), store.file.readBytes())
    }

    @Test
    fun missingDatabaseFailsAndKeepsNothing() {
        assertFalse(runBlocking { store.download("Downloading") }.success)
        assertFalse(store.file.exists())
    }
}
