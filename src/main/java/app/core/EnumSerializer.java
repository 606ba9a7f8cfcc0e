/*
 * Wraps kotlinx.serialization's internal enum serializer so that the enum is seen as a raw
 * KSerializer. Its descriptor, decoding and encoding all go to that delegate.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/** Serializer of an enum by its constants' names (kotlinx.serialization's enum serializer). */
public class EnumSerializer implements KSerializer {
    private final kotlinx.serialization.internal.EnumSerializer delegate;

    public EnumSerializer(String serialName, Enum[] values) {
        this.delegate = new kotlinx.serialization.internal.EnumSerializer(serialName, values);
    }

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
        // The value is cast to Enum, so a value that is no enum fails with ClassCastException
        // before anything is encoded.
        delegate.serialize(encoder, (Enum) value);
    }
}
