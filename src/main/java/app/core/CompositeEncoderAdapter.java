/*
 * Hands each element write of one structure to the wrapped kotlinx.serialization CompositeEncoder,
 * keeping the library's descriptor, index, value argument order. shouldEncodeDefaults is the only
 * method that answers on its own. The adapter holds no state beyond the encoder, so every write
 * and the closing endStructure act on that one structure.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * The app's StructuredEncoder over one structure of a kotlinx.serialization encoder (what
 * Encoder.beginStructure or beginCollection gives): each element goes to the CompositeEncoder.
 */
public final class CompositeEncoderAdapter implements StructuredEncoder {
    public final CompositeEncoder encoder;

    public CompositeEncoderAdapter(CompositeEncoder encoder) {
        this.encoder = encoder;
    }

    /**
     * Returns the encoder for the inline element at index; the caller writes that element's single
     * value through it rather than through this adapter.
     */
    @Override
    public Encoder beginInlineElement(ElementDescriptor descriptor, int index) {
        return encoder.encodeInlineElement(descriptor, index);
    }

    @Override
    public void encodeBoolean(SerialDescriptor descriptor, int index, boolean value) {
        encoder.encodeBooleanElement(descriptor, index, value);
    }

    /**
     * ElementDescriptor is passed where the library takes a SerialDescriptor, so the byte, char
     * and short writes rely on it being one.
     */
    @Override
    public void encodeByte(ElementDescriptor descriptor, int index, byte value) {
        encoder.encodeByteElement(descriptor, index, value);
    }

    @Override
    public void encodeChar(ElementDescriptor descriptor, int index, char value) {
        encoder.encodeCharElement(descriptor, index, value);
    }

    @Override
    public void encodeDouble(SerialDescriptor descriptor, int index, double value) {
        encoder.encodeDoubleElement(descriptor, index, value);
    }

    @Override
    public void encodeFloat(SerialDescriptor descriptor, int index, float value) {
        encoder.encodeFloatElement(descriptor, index, value);
    }

    /**
     * The app's interface puts index and value before the descriptor, and they are reordered here,
     * so encodeInt(2, 7, d) writes 7 as element 2 of d.
     */
    @Override
    public void encodeInt(int index, int value, SerialDescriptor descriptor) {
        encoder.encodeIntElement(descriptor, index, value);
    }

    @Override
    public void encodeLong(SerialDescriptor descriptor, int index, long value) {
        encoder.encodeLongElement(descriptor, index, value);
    }

    /**
     * A null obj is passed on unchanged, and the library decides how it is written.
     */
    @Override
    public void encodeNullableSerializableElement(SerialDescriptor descriptor, int index, KSerializer kSerializer, Object obj) {
        encoder.encodeNullableSerializableElement(descriptor, index, kSerializer, obj);
    }

    @Override
    public void encodeSerializableElement(SerialDescriptor descriptor, int index, KSerializer kSerializer, Object obj) {
        encoder.encodeSerializableElement(descriptor, index, kSerializer, obj);
    }

    @Override
    public void encodeShort(ElementDescriptor descriptor, int index, short value) {
        encoder.encodeShortElement(descriptor, index, value);
    }

    @Override
    public void encodeString(SerialDescriptor descriptor, int index, String value) {
        encoder.encodeStringElement(descriptor, index, value);
    }

    /**
     * The descriptor is handed on as given, and no element writes are expected after it.
     */
    @Override
    public void endStructure(SerialDescriptor descriptor) {
        encoder.endStructure(descriptor);
    }

    /** kotlinx.serialization asks this per element; its answer when nothing says otherwise is true. */
    @Override
    public boolean shouldEncodeDefaults() {
        return true;
    }
}
