package dralalio.launcher.analytics

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * The revenue values of key events from the remote config (`key_event_revenue_values`, TaskDispatcher4 2):
 * by event, then by key, a Money amount. Its JSON is the plain map of maps that DefinitionFactory2 4 builds.
 */
class KeyEventRevenueMap(private val byEvent: Map<String, Map<String, Money>>) : Map<String, Map<String, Money>> by byEvent {

    override fun equals(other: Any?): Boolean = other is KeyEventRevenueMap && byEvent == other.byEvent

    override fun hashCode(): Int = byEvent.hashCode()

    override fun toString(): String = byEvent.toString()

    companion object {
        fun serializer(): KSerializer<KeyEventRevenueMap> = MapForm
    }

    private object MapForm : KSerializer<KeyEventRevenueMap> {
        private val map = MapSerializer(String.serializer(), MapSerializer(String.serializer(), Money.serializer()))

        override val descriptor = map.descriptor

        override fun serialize(encoder: Encoder, value: KeyEventRevenueMap) = encoder.encodeSerializableValue(map, value.byEvent)

        override fun deserialize(decoder: Decoder): KeyEventRevenueMap = KeyEventRevenueMap(decoder.decodeSerializableValue(map))
    }
}
