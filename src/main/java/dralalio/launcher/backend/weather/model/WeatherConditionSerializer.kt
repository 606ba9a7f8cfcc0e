/*
 * Writes a condition as a two-element structure. It reads the elements back in any order and fails
 * when either is absent or an unexpected index appears.
 */
package dralalio.launcher.backend.weather.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/** WeatherCondition's serializer (the Kotlin models take it by @file:UseSerializers): code and icon, both required. */
object WeatherConditionSerializer : KSerializer<WeatherCondition> {
    /**
     * Element indexes follow declaration order, with code at 0 and icon at 1; both serialize and
     * deserialize pass these indexes.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("dralalio.launcher.backend.weather.model.WeatherCondition") {
            element("code", Int.serializer().descriptor)
            element("icon", String.serializer().descriptor)
        }

    override fun serialize(encoder: Encoder, value: WeatherCondition) = encoder.encodeStructure(descriptor) {
        encodeIntElement(descriptor, 0, value.code)
        encodeStringElement(descriptor, 1, value.icon)
    }

    @OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
    override fun deserialize(decoder: Decoder): WeatherCondition = decoder.decodeStructure(descriptor) {
        // Nullable locals record whether each element has been seen, since a format may deliver
        // elements in any order or leave them out.
        var code: Int? = null
        var icon: String? = null
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                0 -> code = decodeIntElement(descriptor, 0)
                1 -> icon = decodeStringElement(descriptor, 1)
                // DECODE_DONE ends the loop; any other index not listed throws
                // SerializationException.
                CompositeDecoder.DECODE_DONE -> break
                else -> throw SerializationException("Unexpected index $index")
            }
        }
        // Every missing name is reported in one exception: with neither element present, it lists
        // code and icon under the descriptor's serial name.
        if (code == null || icon == null) {
            throw MissingFieldException(listOfNotNull("code".takeIf { code == null }, "icon".takeIf { icon == null }),
                descriptor.serialName)
        }
        // After the check above, both locals are smart-cast to non-null.
        WeatherCondition(code, icon)
    }
}
