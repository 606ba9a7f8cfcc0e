/*
 * kotlinx serializer that stores an UnsignedInt as a plain int through inline encoding. It uses a
 * primitive descriptor named "kotlin.UInt" that is backed by IntSerializer.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class UIntSerializer implements KSerializer {
    public static final UIntSerializer INSTANCE = new UIntSerializer();
    public static final PrimitiveDescriptor descriptor = Defaults.createPrimitive("kotlin.UInt", IntSerializer.INSTANCE);

    @Override
    public final Object deserialize(Decoder decoder) {
        // The decoded int is wrapped unchanged, mirroring serialize, so a value round-trips bit
        // for bit.
        return new UnsignedInt(decoder.decodeInline(descriptor).decodeInt());
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object unsignedInt) {
        // The value must be an UnsignedInt or the cast throws ClassCastException.
        int data = ((UnsignedInt) unsignedInt).data;
        encoder.encodeInline(descriptor).encodeInt(data);
    }
}
