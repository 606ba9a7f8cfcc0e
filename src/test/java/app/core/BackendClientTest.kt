/*
 * Runs BackendClient against a BackendStandIn server started fresh for each test, with
 * ServerHosts.PROPERTY set to its base URL so the URLs ApiRequests builds reach it. Each test
 * builds a URL, wraps a body with buildRequest and calls execute with a block that reads the
 * response. Failures come back as exceptions caught by runCatching: an HttpException carrying the
 * status and the server's error code, or a ServerUnreachableException when nothing listens. The
 * server's recorded consents and icon selections show what the posted bodies held.
 */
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
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/** Backend calls through BackendClient reach the stand-in that the launcher.servers setting names. */
@RunWith(RobolectricTestRunner::class)
class BackendClientTest {
    private lateinit var servers: BackendStandIn

    @Before
    fun start() {
        // The property can only be set after start, because the base URL comes from the started
        // server.
        servers = BackendStandIn.start(File("target/test-served"))
        System.setProperty(ServerHosts.PROPERTY, servers.base)
    }

    @After
    fun stop() {
        // Clearing the property stops later tests from building URLs that point at a closed
        // server.
        System.clearProperty(ServerHosts.PROPERTY)
        servers.close()
    }

    /** A backend URL as the app's calls build it (ApiRequests), which the setting points at the stand-in. */
    private fun backend(v2: Boolean, vararg path: String): ApiClient {
        val builder = RequestBuilder()
        ApiRequests.setBaseUrl(builder, v2)
        path.forEach { builder.addPathSegment(it) }
        return builder.build()
    }

    @Test
    fun postedConsentIsStoredByTheServer() {
        val client = BackendClient()
        val consent = AnalyticsConsent("id-1", true, true, false, 2, 1)
        val request = client.buildRequest(backend(false, "analytics-consent"), consent, AnalyticsConsent.serializer(), requestId = "id-1")

        assertEquals(200, client.execute(request) { it.statusCode })
        assertEquals("true", servers.consents.getValue("id-1")["consentGiven"].toString())
    }

    @Test
    fun refusedCallCarriesTheServersErrorCode() {
        val client = BackendClient()
        // The v2 base with this segment is a path the server does not know, so it answers 404 with
        // an error body whose code is NOT_FOUND.
        val request = client.buildRequest(backend(true, "no-such-path"), "x", kotlinx.serialization.serializer<String>())
        val error = runCatching { client.execute(request) { } }.exceptionOrNull()

        assertTrue(error is HttpException)
        val cause = (error as HttpException).cause as BackendFailureException
        assertEquals(404, error.statusCode)
        assertEquals("NOT_FOUND", cause.error.code)
    }

    @Test
    fun accountCallCarriesTheDeviceAndIsRefusedWithoutIt() {
        val client = BackendClient()
        val selections = listOf("com.example.mail")
        // The account path comes from ApiRequests.addAccountPath instead of setBaseUrl, and the
        // custom-icon-selections segment is added after it.
        val url = RequestBuilder().also { ApiRequests.addAccountPath(it); it.addPathSegment("custom-icon-selections") }.build()

        // Two requests are built from the same URL and body. Only the second gets device headers,
        // and only that one is accepted: 401 without them, 200 with them.
        val anonymous = client.buildRequest(url, selections, ListSerializer(String.serializer()))
        val refused = runCatching { client.execute(anonymous) { } }.exceptionOrNull()
        assertEquals(401, (refused as HttpException).statusCode)

        val signedIn = client.buildRequest(url, selections, ListSerializer(String.serializer()))
        ApiRequests.addDeviceHeaders(signedIn, SessionAuth("device-1", "session-1"))
        assertEquals(200, client.execute(signedIn) { it.statusCode })
        // The body was serialized as a JSON list of strings, so the one recorded selection prints
        // as a quoted string.
        assertEquals("\"com.example.mail\"", servers.iconSelections.single().toString())
    }

    @Test
    fun serverThatIsGoneIsUnreachable() {
        // The server is started and closed at once by use, keeping only its base URI, so no one is
        // listening on that port when the request is sent.
        val gone = java.net.URI(BackendStandIn.start(File("target/test-served")).use { it.base })
        val url = RequestBuilder().scheme(gone.scheme).host(gone.host).port(gone.port).addPathSegment("analytics-consent").build()
        val client = BackendClient()
        // The request is built directly from the URL with no body, so this checks only the
        // connection failure.
        val error = runCatching { client.execute(HttpRequest(url)) { } }.exceptionOrNull()

        assertTrue(error is ServerUnreachableException)
    }
}
