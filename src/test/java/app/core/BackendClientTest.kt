package app.core

import dralalio.launcher.backend.analytics.consent.model.AnalyticsConsent
import dralalio.launcher.devserver.BackendStandIn
import dralalio.launcher.internet.BackendFailureException
import dralalio.launcher.util.exception.HttpException
import dralalio.launcher.util.exception.ServerUnreachableException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Backend calls through BackendClient reach the stand-in that the launcher.servers setting names. */
@RunWith(RobolectricTestRunner::class)
class BackendClientTest {
    private lateinit var servers: BackendStandIn

    @Before
    fun start() {
        servers = BackendStandIn.start(File("target/test-served"))
        System.setProperty(ServerHosts.PROPERTY, servers.base)
    }

    @After
    fun stop() {
        System.clearProperty(ServerHosts.PROPERTY)
        servers.close()
    }

    private fun backend(vararg path: String): ApiClient {
        val root = ServerHosts.server()
        val builder = RequestBuilder().scheme(root.scheme).host(root.host).port(root.port)
        path.forEach { builder.addPathSegment(it) }
        return builder.build()
    }

    @Test
    fun postedConsentIsStoredByTheServer() {
        val client = BackendClient()
        val consent = AnalyticsConsent("id-1", true, true, false, 2, 1)
        val request = client.buildRequest(backend("analytics-consent"), consent, AnalyticsConsent.serializer(), requestId = "id-1")

        assertEquals(200, client.execute(request) { it.statusCode })
        assertEquals("true", servers.consents.getValue("id-1")["consentGiven"].toString())
    }

    @Test
    fun refusedCallCarriesTheServersErrorCode() {
        val client = BackendClient()
        val request = client.buildRequest(backend("v2", "no-such-path"), "x", kotlinx.serialization.serializer<String>())
        val error = runCatching { client.execute(request) { } }.exceptionOrNull()

        assertTrue(error is HttpException)
        val cause = (error as HttpException).cause as BackendFailureException
        assertEquals(404, error.statusCode)
        assertEquals("NOT_FOUND", cause.error.code)
    }

    @Test
    fun serverThatIsGoneIsUnreachable() {
        val gone = java.net.URI(BackendStandIn.start(File("target/test-served")).use { it.base })
        val url = RequestBuilder().scheme(gone.scheme).host(gone.host).port(gone.port).addPathSegment("analytics-consent").build()
        val client = BackendClient()
        val error = runCatching { client.execute(HttpRequest(url)) { } }.exceptionOrNull()

        assertTrue(error is ServerUnreachableException)
    }
}
