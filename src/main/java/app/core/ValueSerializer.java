/*
 * Serializes and deserializes JSON values by passing each of the three serializer calls straight
 * to one delegate, so descriptor, encoding and decoding match the JsonElement serializer exactly.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonElement;

/** Serializer of any JSON value (kotlinx.serialization's JsonElement serializer). */
public final class ValueSerializer implements KSerializer {
    /**
     * One shared instance serves all callers; it holds no state besides the delegate.
     */
    public static final ValueSerializer instance = new ValueSerializer();

    private final KSerializer delegate = JsonElement.Companion.serializer();

    @Override
    public SerialDescriptor getDescriptor() {
        return delegate.getDescriptor();
    }

    @Override
    public Object deserialize(Decoder decoder) {
        return delegate.deserialize(decoder);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // The value goes on unchanged; the delegate expects a JsonElement.
        delegate.serialize(encoder, value);
    }
}
