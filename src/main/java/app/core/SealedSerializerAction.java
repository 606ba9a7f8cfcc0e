/*
 * Fills a serial descriptor builder for a sealed serializer in two stages chosen by variant.
 * Variant 0 adds a "type" string element and a "value" element. The nested descriptor of "value"
 * is built by a new instance of this class at variant 1, which adds one element per subclass
 * entry, named by its map key and using that serializer's descriptor. Nullability is copied from
 * the serializer onto the outer builder only.
 */
package app.core;

import java.util.Map;
import java.util.Set;

import app.core.Iggxu3NMIiEWlZaeE;
import app.core.UnaryFunction;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class SealedSerializerAction implements UnaryFunction {
    // 0 builds the outer "type"/"value" descriptor, anything else adds one element per subclass.
    public final int variant;
    public final SealedSerializer sealedSerializer;

    public SealedSerializerAction(SealedSerializer sealedSerializer, int i) {
        this.variant = i;
        this.sealedSerializer = sealedSerializer;
    }

    @Override
    public final Object applyTo(Object obj) {
        int i = this.variant;
        Iggxu3NMIiEWlZaeE unit = Iggxu3NMIiEWlZaeE.CNgszdRYJt5id8JyAvJCfEG;
        SealedSerializer sealedSerializer = this.sealedSerializer;
        // The cast happens before the switch, so both variants require a SerialDescriptorBuilder
        // argument.
        SerialDescriptorBuilder buildSerialDescriptor = (SerialDescriptorBuilder) obj;
        switch (i) {
            case 0:
                buildSerialDescriptor.element("type", StringSerializer.INSTANCE.getDescriptor());
                buildSerialDescriptor.element("value", BundleFactory.buildDescriptor("kotlinx.serialization.Sealed<" + sealedSerializer.baseSerializer.getSimpleName() + ">", SealedSerializerFactory.sealedKind, new SerialDescriptor[0], new SealedSerializerAction(sealedSerializer, 1)));
                buildSerialDescriptor.nullable = sealedSerializer.nullable;
                return unit;
            default:
                // An empty subclass map leaves the value descriptor with no elements; elements are
                // added in the map's iteration order.
                for (Map.Entry entry : (Set<Map.Entry>) sealedSerializer.subclasses.entrySet()) {
                    buildSerialDescriptor.element((String) entry.getKey(), ((KSerializer) entry.getValue()).getDescriptor());
                }
                return unit;
        }
    }
}
