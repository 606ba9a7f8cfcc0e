package app.core

import android.content.Context
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/** What a downloaded icon pack says about itself: its name, and whether it brings its category data. */
@Serializable
data class IconPackMetadata(val name: String, val categoriesAvailable: Boolean = false) {

    fun displayName(context: Context): String = name

    companion object {
        private val json = Json { ignoreUnknownKeys = true }

        /** The metadata in json; throws SerializationException when it is not metadata. */
        @JvmStatic
        fun parse(text: String?): IconPackMetadata? = text?.let { json.decodeFromString(serializer(), it) }
    }
}
