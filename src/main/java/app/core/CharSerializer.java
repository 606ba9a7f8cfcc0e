/*
 * Encodes and decodes single characters for kotlinx.serialization, reusing the library's built-in
 * char descriptor so that formats treat these values as kotlin.Char.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/** Serializer of kotlin.Char values; hands on to kotlinx.serialization's own. */
public final class CharSerializer implements KSerializer {
    public static final CharSerializer instance = new CharSerializer();
    /**
     * A second name for the same shared instance.
     */
    public static final CharSerializer serializer = instance;

    @Override
    public final SerialDescriptor getDescriptor() {
        return kotlinx.serialization.internal.CharSerializer.INSTANCE.getDescriptor();
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        return decoder.decodeChar();
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // A value that is not a Character fails the cast, and a null one fails unboxing, before
        // anything is written.
        encoder.encodeChar((Character) value);
    }
}
