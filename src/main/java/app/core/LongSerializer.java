/*
 * Serializes kotlin.Long values through one shared instance. The descriptor is borrowed from the
 * library's built-in Long serializer, and values pass straight through the decoder's and encoder's
 * long calls.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/** Serializer of kotlin.Long values; hands on to kotlinx.serialization's own. */
public final class LongSerializer implements KSerializer {
    public static final LongSerializer instance = new LongSerializer();

    @Override
    public final SerialDescriptor getDescriptor() {
        return kotlinx.serialization.internal.LongSerializer.INSTANCE.getDescriptor();
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        return decoder.decodeLong();
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // value must be a non-null Long, or the cast or unboxing throws.
        encoder.encodeLong((Long) value);
    }
}
