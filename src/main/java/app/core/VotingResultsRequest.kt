package app.core

import dralalio.launcher.util.exception.ServerConnectionException
import java.util.Locale

/** Where the vote's results are asked for: the results address, the backend client, the device's locale and this installation's id. */
class VotingEndpoint(val address: ApiClient, val client: BackendClient, val locale: Locale, val installation: String)

/**
 * Asks the backend for the Anycons vote's results (a GET of [address] in [locale] for [installation]) and hands the
 * answer's text to [repository]'s results; a failed request leaves them as they are.
 */
class VotingResultsRequest(
    private val address: ApiClient,
    private val client: BackendClient,
    private val repository: VotingRepositoryImpl,
    private val locale: Locale,
    private val installation: String,
) : Runnable {
    override fun run() {
        val request = HttpRequest(address)
            .header("Accept-Language", locale.toLanguageTag())
            .header("X-Installation-ID", installation)
        try {
            repository.results.value = client.execute(request) { ResponseBodies.readText(it) }
        } catch (e: ServerConnectionException) {
        }
    }
}
