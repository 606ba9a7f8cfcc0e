/*
 * Contract for writing the elements of one structure, where each call names the structure's
 * descriptor and the element's index. Writes cover primitives, strings, serializable and nullable
 * serializable elements, and inline elements, which get an Encoder of their own. endStructure
 * closes the structure. Some writes take an ElementDescriptor and others a SerialDescriptor.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

public interface StructuredEncoder {
    Encoder beginInlineElement(ElementDescriptor descriptor, int index);
    void encodeBoolean(SerialDescriptor descriptor, int index, boolean value);
    void encodeByte(ElementDescriptor descriptor, int index, byte value);
    void encodeChar(ElementDescriptor descriptor, int index, char value);
    void encodeDouble(SerialDescriptor descriptor, int index, double value);
    void encodeFloat(SerialDescriptor descriptor, int index, float value);
    /**
     * Unlike the other writes, encodeInt takes the index and value first and the descriptor last.
     */
    void encodeInt(int index, int value, SerialDescriptor descriptor);
    void encodeLong(SerialDescriptor descriptor, int index, long value);
    void encodeNullableSerializableElement(SerialDescriptor descriptor, int index, KSerializer kSerializer, Object obj);
    void encodeSerializableElement(SerialDescriptor descriptor, int index, KSerializer kSerializer, Object obj);
    void encodeShort(ElementDescriptor descriptor, int index, short value);
    void encodeString(SerialDescriptor descriptor, int index, String value);
    void endStructure(SerialDescriptor descriptor);
    boolean shouldEncodeDefaults();
}
