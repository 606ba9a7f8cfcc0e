package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * The serializer of an array of primitives (CharArraySerializer): it writes the array as a
 * collection of its elements, and reads the elements one by one into a growing builder
 * (CharBufferBase), whose snapshot is the decoded array.
 */
public abstract class ListLikeSerializer implements KSerializer {
    public final ElementDescriptor descriptor;

    public ListLikeSerializer(KSerializer elementSerializer) {
        this.descriptor = new ListLikeDescriptor(elementSerializer);
    }

    /** A new empty array. */
    public abstract Object empty();

    public abstract int collectionSize(Object array);

    /** A builder holding the array's elements, to which decoded elements are added. */
    public abstract Object toBuilder(Object array);

    /** Writes the first size elements of the array. */
    public abstract void writeContent(StructuredEncoder encoder, Object array, int size);

    /** Reads the element at index and adds it to the builder. */
    public abstract void readElement(StructuredDecoder decoder, int index, Object builder);

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        int size = collectionSize(value);
        CompositeEncoder structure = encoder.beginCollection(descriptor, size);
        writeContent(new CompositeEncoderAdapter(structure), value, size);
        structure.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Object builder = toBuilder(empty());
        CompositeDecoder structure = decoder.beginStructure(descriptor);
        StructuredDecoder elements = structure instanceof StructuredDecoder
                ? (StructuredDecoder) structure : new CompositeDecoderAdapter(structure);
        if (elements.decodeSequentially()) {
            int size = elements.decodeCollectionSize(descriptor);
            for (int index = 0; index < size; index++) {
                readElement(elements, index, builder);
            }
        } else {
            for (int index = elements.decodeElementIndex(descriptor); index != CompositeDecoder.DECODE_DONE;
                    index = elements.decodeElementIndex(descriptor)) {
                readElement(elements, index, builder);
            }
        }
        elements.endStructure(descriptor);
        return ((CharBufferBase) builder).snapshot();
    }
}
