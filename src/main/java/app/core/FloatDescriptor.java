package app.core;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;

/** Descriptor of a primitive value (Int, Float and the like) under its serial name. */
public final class FloatDescriptor extends ForwardingSerialDescriptor {

    public FloatDescriptor(String serialName, PrimitiveKind kind) {
        super(new PrimitiveSerialDescriptor(serialName, kind));
    }
}
