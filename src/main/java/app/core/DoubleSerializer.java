/*
 * Serializes kotlin.Double values for kotlinx.serialization. It takes its descriptor from the
 * library's built-in double serializer, so formats see the same primitive kind, and it reads and
 * writes through the decoder's and encoder's double calls.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/** Serializer of kotlin.Double values; hands on to kotlinx.serialization's own. */
public final class DoubleSerializer implements KSerializer {
    public static final DoubleSerializer instance = new DoubleSerializer();

    @Override
    public final SerialDescriptor getDescriptor() {
        return kotlinx.serialization.internal.DoubleSerializer.INSTANCE.getDescriptor();
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        return decoder.decodeDouble();
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // The cast unboxes, so a null value throws NullPointerException and any other non-Double
        // throws ClassCastException.
        encoder.encodeDouble((Double) value);
    }
}
