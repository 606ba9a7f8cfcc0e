package app.core

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.AbstractEncoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule

/**
 * Encodes a flat request object into its properties as text (content: name to value, in order), so
 * that each can become a query parameter. Null properties are left out; enums give their serial name.
 */
@OptIn(ExperimentalSerializationApi::class)
class StateCarrier(private val json: Json) : AbstractEncoder() {
    @JvmField
    val content: LinkedHashMap<String, String> = LinkedHashMap()

    private var key: String? = null

    override val serializersModule: SerializersModule
        get() = json.serializersModule

    fun <T> encodeValue(serializer: SerializationStrategy<T>, value: T) {
        encodeSerializableValue(serializer, value)
    }

    override fun encodeElement(descriptor: SerialDescriptor, index: Int): Boolean {
        key = descriptor.getElementName(index)
        return true
    }

    override fun encodeValue(value: Any) {
        key?.let { content[it] = value.toString() }
    }

    override fun encodeNull() {
    }

    override fun encodeEnum(enumDescriptor: SerialDescriptor, index: Int) {
        key?.let { content[it] = enumDescriptor.getElementName(index) }
    }
}
