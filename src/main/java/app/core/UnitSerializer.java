/*
 * Serializes and deserializes kotlin.Unit by forwarding each KSerializer call to the built-in
 * serializer kotlinx.serialization provides for Unit; instance is the shared serializer to use.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/** Serializer of kotlin.Unit (an object with no fields); hands on to kotlinx.serialization's own. */
public final class UnitSerializer implements KSerializer {
    public static final UnitSerializer instance = new UnitSerializer();
    /**
     * Looked up once when the class loads, so the descriptor and both directions always answer
     * with the same built-in serializer.
     */
    private static final KSerializer delegate = BuiltinSerializersKt.serializer(kotlin.Unit.INSTANCE);

    @Override
    public final SerialDescriptor getDescriptor() {
        return delegate.getDescriptor();
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        return delegate.deserialize(decoder);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        delegate.serialize(encoder, value);
    }
}
