package app.core;

import kotlinx.serialization.KSerializer;

/** Descriptor factories of the serializers. */
public final class Defaults {
    private Defaults() {
    }

    /** The descriptor of an inline class named serialName that holds one value of primitiveSerializer. */
    public static PrimitiveDescriptor createPrimitive(String serialName, KSerializer primitiveSerializer) {
        return new PrimitiveDescriptor(serialName, primitiveSerializer);
    }
}
