package app.core;

import kotlinx.serialization.KSerializer;

/** Descriptor factories of the serializers; its Companion is the one that Constants2 hands out. */
public final class Defaults {
    public Defaults() {
    }

    /** The companion object of Constants2's implementations (one shared instance). */
    public static final class Companion {
        public static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }

    /** The descriptor of an inline class named serialName that holds one value of primitiveSerializer. */
    public static PrimitiveDescriptor createPrimitive(String serialName, KSerializer primitiveSerializer) {
        return new PrimitiveDescriptor(serialName, primitiveSerializer);
    }

    /** An animated float that starts at initialValue (ScaleHolder's scale starts at 1). */
    public static ScaleValue of(float initialValue) {
        return new ScaleValue(initialValue);
    }
}
