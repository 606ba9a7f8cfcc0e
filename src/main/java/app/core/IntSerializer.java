/*
 * Serializes Int values with kotlinx.serialization through the shared INSTANCE. Its descriptor,
 * named "kotlin.Int" with kind INT, is built once in the static block.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class IntSerializer implements KSerializer{
    public static final IntSerializer INSTANCE = new IntSerializer();
    public static final FloatDescriptor descriptor;

    static {
        FloatDescriptor serialDescriptor = new FloatDescriptor("kotlin.Int", DescriptorKinds.INT);
        descriptor = serialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // The decoded int is boxed to an Integer on return.
        return decoder.decodeInt();
    }

    @Override
    public final  SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // Any Number is accepted and narrowed by intValue, so 3.9 gives 3. A value that is not a
        // Number throws ClassCastException.
        encoder.encodeInt(((Number) value).intValue());
    }



}
