package app.core

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import dralalio.launcher.devserver.BackendStandIn
import dralalio.launcher.niagarald.GoogleAuthException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Google sign-in at the backend stand-in, which cannot verify Google ID tokens and says so. */
@RunWith(RobolectricTestRunner::class)
class GoogleAuthRepositoryTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val repository = GoogleAuthRepository(BackendClient(), context, AppConfig2())
    private val device = DeviceInfo(context, "device-1")
    private lateinit var servers: BackendStandIn

    @Before
    fun start() {
        // Serves from target/test-served under the build directory, and records the base address
        // for the property below.
        servers = BackendStandIn.start(File("target/test-served"))
        System.setProperty(ServerHosts.PROPERTY, servers.base)
    }

    @After
    fun stop() {
        // Cleared before closing, so no later test reaches a closed server through the property.
        System.clearProperty(ServerHosts.PROPERTY)
        servers.close()
    }

    @Test
    fun refusedSignInBecomesTheBackendsErrorCode() = runBlocking {
        val result = repository.signInWithGoogle(device, GoogleCredential("token", "me"), "nonce", "phone", false)

        assertEquals(7, (result.exception as GoogleAuthException).code)
    }

    @Test
    fun anUnreachableServerBecomesCode8() = runBlocking {
        // Closing first leaves nothing listening, so the request cannot connect.
        servers.close()
        val result = repository.signInWithGoogle(device, GoogleCredential("token", "me"), "nonce", "phone", false)

        assertEquals(8, (result.exception as GoogleAuthException).code)
    }
}
