package app.core

/** The block that asks whether the app's server answers, on a background dispatcher. */
class PingServerTask(private val client: BackendClientImpl, completion: Any?, private val index: Int) : suspend (Any?) -> Boolean {
    override suspend fun invoke(scope: Any?): Boolean = client.ping()
}
