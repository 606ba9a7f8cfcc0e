package app.core

import kotlinx.serialization.json.Json

/** The JSON format that request bodies are encoded with when they go into a URL's query. */
object QueryJson {
    @JvmField
    val format: Json = Json
}
