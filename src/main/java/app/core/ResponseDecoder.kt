package app.core

import kotlinx.serialization.DeserializationStrategy

/**
 * Reads a successful backend answer as JSON of [deserializer]'s type (the handler that
 * BackendClient.send runs on the answer); kind 20 is the reward summary's.
 */
class ResponseDecoder<T>(val kind: Int, val deserializer: DeserializationStrategy<T>) : (ServerResponse) -> T {
    override fun invoke(response: ServerResponse): T =
        JsonCodec.instance.decode(ResponseBodies.readText(response), deserializer)
}
