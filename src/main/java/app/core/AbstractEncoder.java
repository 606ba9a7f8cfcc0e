/*
 * Turns values into a tagged binary stream by writing one header byte or header-and-length per
 * value into whatever output a subclass returns from getOutput. Numbers go through
 * Defaults.writeNumber, while text, enum names and byte arrays get a length header followed by
 * their bytes, and floats get a marker byte plus raw big-endian bits. encodeElement writes the
 * element's key and tags and then calls finishField; it also sets the nullable and skipDefault
 * flags. Later encodeNull and encodeSerializableValue calls read those flags, so each element's
 * encodeElement call must come before its value is encoded.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

public abstract class AbstractEncoder extends DelayHelper {
    public final EncodingFormat config;
    /**
     * Set by encodeElement when the element's kind equals classKind; encodeNull then writes an
     * empty map instead of null.
     */
    public boolean nullable;
    /**
     * Set by encodeElement from the element's byte-string marker, and read and replaced by
     * encodeSerializableValue.
     */
    public boolean skipDefault;
    public final ByteOutput rootOutput;

    public AbstractEncoder(EncodingFormat config, ByteOutput rootOutput) {
        this.config = config;
        this.rootOutput = rootOutput;
    }

    @Override
    public final boolean shouldEncodeDefaults() {
        EncoderSettings settings = config.settings;
        return settings.encodeDefaults;
    }

    @Override
    public final BillingConfig getModule() {
        return config.module;
    }

    /**
     * Subclasses choose which buffer receives every write; rootOutput is kept separately and is
     * not used by the methods here.
     */
    public abstract ByteOutput getOutput();

    /**
     * Called once at the end of every encodeElement, after the key and all tags for that element
     * have been written.
     */
    public abstract void finishField();

    @Override
    public final void encodeByte(byte value) {
        Defaults.writeNumber(getOutput(), value);
    }

    @Override
    public final void encodeBoolean(boolean value) {
        // 245 = true, 244 = false
        getOutput().write(value ? 245 : 244);
    }

    @Override
    public final void encodeNull() {
        // 160 = empty map, 246 = null
        if (nullable) {
            getOutput().write(160);
            return;
        }
        getOutput().write(246);
    }

    @Override
    public final void encodeInt(int value) {
        Defaults.writeNumber(getOutput(), value);
    }

    @Override
    public final void encodeLong(long value) {
        Defaults.writeNumber(getOutput(), value);
    }

    @Override
    public final void encodeString(String value) {
        ByteOutput output = getOutput();
        byte[] bytes = value.getBytes(Charsets.UTF_8);
        // 96 = text string header
        Defaults.writeHeader(output, bytes.length, 96);
        ByteOutput.writeBytes(output, bytes, 0, 6);
    }

    @Override
    public final void encodeElement(SerialDescriptor code, int message) {
        ByteOutput output = getOutput();

        // Both flags are overwritten for every element, so a value from the previous element never
        // carries over.
        nullable = EqualityUtils.areEqual(
            code.getElementDescriptor(message).getKind(), KindConstants.classKind);
        skipDefault = DescriptorTags.isByteString(code, message);
        String key = code.getElementName(message);

        // When the descriptor omits keys, key tags and the key are both skipped, but value tags
        // below can still be written.
        if (!DescriptorTags.omitsKeys(code)) {
            if (config.settings.writeKeyTags) {
                long[] argPack = DescriptorTags.getKeyTags(code, message);
                if (argPack != null) {
                    for (int i = 0; i < argPack.length; ++i) {
                        if (!(i < argPack.length)) {
                            JvmHaltError.raise(String.valueOf(i));
                            return;
                        }
                        long b = argPack[i];
                        // 192 = tag header
                        Defaults.writeHeader(output, new UnsignedValue(b).bits, 192);
                    }
                }
            }
            // Elements of list, map and polymorphic descriptors get no key, although their key
            // tags above are still written.
            if (code.getKind() instanceof ListKind
                || code.getKind() instanceof MapKind
                || code.getKind() instanceof PolyKind) {
                // No key is written for these kinds.
            } else {
                Long resultApp = DescriptorTags.getLabel(code, message);
                // A numeric label replaces the text key only when preferLabels is on and the
                // element has a label; otherwise the element name is written as a text string.
                if (config.settings.preferLabels && resultApp != null) {
                    Defaults.writeNumber(output, resultApp);
                } else {
                    byte[] bytes = key.getBytes(Charsets.UTF_8);
                    Defaults.writeHeader(output, bytes.length, 96);
                    ByteOutput.writeBytes(output, bytes, 0, 6);
                }
            }
        }

        // Value tags come after the key, so they sit directly in front of the value that the
        // caller encodes next.
        if (config.settings.writeValueTags) {
            long[] argPack = DescriptorTags.getValueTags(code, message);

            if (argPack != null) {
                for (int i = 0; i < argPack.length; i++) {
                    if (!(i < argPack.length)) {
                        JvmHaltError.raise(String.valueOf(i));
                        return;
                    }
                    long b = argPack[i];
                    Defaults.writeHeader(output, new UnsignedValue(b).bits, 192);
                }
            }
        }
        finishField();
    }

    @Override
    public final void encodeDouble(double hostAppContext) {
        ByteOutput output = getOutput();
        // 251 = double-precision float header
        output.write(251);
        long bits = Double.doubleToRawLongBits(hostAppContext);
        // Writes the 64 bits most significant byte first: i=0 shifts by 56 and i=7 shifts by 0.
        // For example, 1.0 (bits 0x3FF0000000000000) becomes 3F F0 00 00 00 00 00 00.
        for (int i = 0; i < 8; i++) {
            output.write((int) (bits >> (56 - 8 * i)  & 0xFF));
        }
    }

    @Override
    public final void encodeChar(char descriptor) {
        // The char is written as its numeric UTF-16 code unit value, not as a text string.
        Defaults.writeNumber(getOutput(), descriptor);
    }

    @Override
    public final void encodeFloat(float hostAppContext) {
        ByteOutput output = getOutput();
        // 250 = single-precision float header
        output.write(250);

        int bits = Float.floatToRawIntBits(hostAppContext);
        // Writes big-endian as in encodeDouble, so 1.0f (bits 0x3F800000) gives 3F 80 00 00.
        for (int i = 0; i < 4; i++) {
            output.write(bits >> (24 - 8 * i) & 0xFF);
        }
    }

    @Override
    public final void encodeEnum(SerialDescriptor target, int index) {
        ByteOutput output = getOutput();
        // Enums are written by element name rather than by ordinal.
        byte[] bytes = target.getElementName(index).getBytes(Charsets.UTF_8);
        Defaults.writeHeader(output, bytes.length, 96);
        ByteOutput.writeBytes(output, bytes, 0, 6);
    }

    @Override
    public final void encodeSerializableValue(KSerializer serializer, Object v) {
        boolean byteString = skipDefault;
        boolean inlineByteString = false;
        // A raw byte string is written only when the serializer's descriptor is the byte-array one
        // and either skipDefault or alwaysByteString is set. Every other value is handed to its
        // serializer.
        if (!byteString && !config.settings.alwaysByteString
            || !EqualityUtils.areEqual(serializer.getDescriptor(), ByteArrayCodec.INSTANCE.descriptor)) {
            if (!skipDefault) {
                SerialDescriptor descriptor = serializer.getDescriptor();
                if (descriptor.HlB1DrdqgrS() && DescriptorTags.isByteString(descriptor, 0)) {
                    inlineByteString = true;
                }
            } else {
                inlineByteString = true;
            }
            // skipDefault stays true if it was already set. Otherwise it becomes true only when
            // the descriptor passes HlB1DrdqgrS and marks element 0 as a byte string, so a nested
            // byte array can be written as raw bytes.
            skipDefault = inlineByteString;
            serializer.serialize(this, v);
            return;
        }
        ByteOutput output = getOutput();
        byte[] bytes = (byte[]) v;
        // 64 = byte string header
        Defaults.writeHeader(output, bytes.length, 64);
        ByteOutput.writeBytes(output, bytes, 0, 6);
    }

    @Override
    public final void encodeShort(short message) {
        Defaults.writeNumber(getOutput(), message);
    }
}
