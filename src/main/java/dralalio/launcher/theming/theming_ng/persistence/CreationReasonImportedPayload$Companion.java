/*
 * Converts an imported theme's payload, ImportedThemePayload, to and from a two-element structure
 * through kotlinx.serialization. The companion's serializer() returns the one shared serializer
 * instance. Its descriptor is built once in the static block and names the elements by index, and
 * both serialize and deserialize address elements by those same indices. Decoding requires
 * sourceThemeId and leaves sourceFileId null when it is absent.
 */
package dralalio.launcher.theming.theming_ng.persistence;

import app.core.ImportedThemePayload;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * The companion of the payload that an imported theme's origin stores (app.core.ImportedThemePayload, serialized as
 * CreationReasonImportedPayload): its serializer, which ThemeMapper uses to write the payload as JSON.
 */
public final class CreationReasonImportedPayload$Companion {

    public KSerializer serializer() {
        return $serializer.INSTANCE;
    }

    /** Writes sourceThemeId (required) and sourceFileId (may be null), in that order. */
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The third argument, 2, is the element count; it must match the two addElement calls,
            // because indices 0 and 1 are the ones serialize and deserialize use.
            PluginGeneratedSerialDescriptor d = new PluginGeneratedSerialDescriptor(
                    "dralalio.launcher.theming.theming_ng.persistence.CreationReasonImportedPayload", INSTANCE, 2);
            d.addElement("sourceThemeId", false);
            d.addElement("sourceFileId", false);
            descriptor = d;
        }

        private $serializer() {
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] childSerializers() {
            // The order follows the descriptor's indices: index 1 wraps the string serializer as
            // nullable, so a null sourceFileId can be encoded and decoded.
            return new KSerializer[] {StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // The payload has no type parameters, so the array is empty.
            return new KSerializer[0];
        }

        @Override
        public Object deserialize(Decoder decoder) {
            CompositeDecoder dec = decoder.beginStructure(descriptor);
            String sourceThemeId = null;
            String sourceFileId = null;
            boolean seenThemeId = false;
            while (true) {
                // The decoder reports elements in input order, not index order, so an input with
                // sourceFileId first still fills both fields; DECODE_DONE ends the loop.
                int index = dec.decodeElementIndex(descriptor);
                if (index == CompositeDecoder.DECODE_DONE) {
                    break;
                } else if (index == 0) {
                    sourceThemeId = dec.decodeStringElement(descriptor, 0);
                    seenThemeId = true;
                } else if (index == 1) {
                    // Passing the previous value means an absent key leaves sourceFileId null.
                    sourceFileId = dec.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, sourceFileId);
                } else {
                    throw new SerializationException("Unknown index " + index);
                }
            }
            dec.endStructure(descriptor);
            // A flag is needed because a null start value cannot tell an absent key from a present
            // one; for example, input {"sourceFileId":"a"} fails here.
            if (!seenThemeId) {
                throw new SerializationException("Field 'sourceThemeId' is required for type with serial name '"
                        + descriptor.getSerialName() + "', but it was missing");
            }
            return new ImportedThemePayload(sourceThemeId, sourceFileId);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            ImportedThemePayload payload = (ImportedThemePayload) value;
            CompositeEncoder enc = encoder.beginStructure(descriptor);
            // Elements are written in descriptor index order, 0 then 1.
            enc.encodeStringElement(descriptor, 0, payload.sourceThemeId);
            enc.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, payload.sourceFileId);
            enc.endStructure(descriptor);
        }
    }
}
