/*
 * Encodes and decodes booleans through the given encoder and decoder, reusing
 * kotlinx.serialization's own boolean descriptor; instance is one shared, stateless copy.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/** Serializer of kotlin.Boolean values; hands on to kotlinx.serialization's own. */
public final class BooleanSerializer implements KSerializer {
    public static final BooleanSerializer instance = new BooleanSerializer();

    @Override
    public final SerialDescriptor getDescriptor() {
        return kotlinx.serialization.internal.BooleanSerializer.INSTANCE.getDescriptor();
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        return decoder.decodeBoolean();
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // The cast and unboxing make a non-Boolean value throw ClassCastException and a null value
        // throw NullPointerException.
        encoder.encodeBoolean((Boolean) value);
    }
}
