package dralalio.launcher.ataglance;

import java.util.function.Supplier;

import kotlin.Unit;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * The serializer of an at-a-glance colour kind that keeps no field of its own (the AtAGlanceStyleColor
 * subclasses): it writes an empty structure under the kind's serial name and reads one back as a new value.
 */
abstract class StyleColorSerializer<T> implements KSerializer<T> {
    private final SerialDescriptor descriptor;
    private final Supplier<T> factory;

    StyleColorSerializer(String serialName, Supplier<T> factory) {
        this.descriptor = SerialDescriptorsKt.buildClassSerialDescriptor(serialName, new SerialDescriptor[0], builder -> Unit.INSTANCE);
        this.factory = factory;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, T value) {
        encoder.beginStructure(descriptor).endStructure(descriptor);
    }

    @Override
    public T deserialize(Decoder decoder) {
        CompositeDecoder structure = decoder.beginStructure(descriptor);
        while (structure.decodeElementIndex(descriptor) != CompositeDecoder.DECODE_DONE) {
            // no element is known; a format that skips unknown keys goes on to the end
        }
        structure.endStructure(descriptor);
        return factory.get();
    }
}
