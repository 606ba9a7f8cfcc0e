package app.core;

import java.lang.annotation.Annotation;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.descriptors.PolymorphicKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * The serializer of a sealed class: a value is written with the serial name of its subclass and the
 * subclass's own serializer, and read back the same way (handed on to kotlinx.serialization's
 * SealedClassSerializer). Its descriptor holds a "type" and a "value" element, the latter listing
 * the subclasses by serial name (SealedSerializerAction).
 */
public final class SealedSerializer implements KSerializer {
    public final String serialName;
    /** The sealed base class. */
    public final KClass baseSerializer;
    /** The subclasses' serializers by their serial names, in the order given. */
    public final Map subclasses = new LinkedHashMap();
    public boolean nullable;
    private final SealedClassSerializer delegate;
    private SerialDescriptor descriptor;

    public SealedSerializer(String serialName, KClass baseClass, KClass[] subclasses, KSerializer[] serializers) {
        this(serialName, baseClass, subclasses, serializers, new Annotation[0]);
    }

    public SealedSerializer(String serialName, KClass baseClass, KClass[] subclasses, KSerializer[] serializers, Annotation[] annotations) {
        this.serialName = serialName;
        this.baseSerializer = baseClass;
        this.delegate = new SealedClassSerializer(serialName, baseClass, subclasses, serializers, annotations);
        for (KSerializer serializer : serializers) {
            this.subclasses.put(serializer.getDescriptor().getSerialName(), serializer);
        }
    }

    @Override
    public SerialDescriptor getDescriptor() {
        if (descriptor == null) {
            descriptor = BundleFactory.buildDescriptor(serialName, PolymorphicKind.SEALED.INSTANCE, new SerialDescriptor[0],
                    new SealedSerializerAction(this, 0));
        }
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        encoder.encodeSerializableValue(delegate, value);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        return decoder.decodeSerializableValue(delegate);
    }
}
