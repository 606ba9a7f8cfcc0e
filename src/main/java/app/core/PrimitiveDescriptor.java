package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.InlineClassDescriptorKt;

/**
 * Descriptor of an inline class that wraps one primitive value (kotlin.UInt over the int
 * serializer): kotlinx.serialization's inline primitive descriptor under its serial name.
 */
public final class PrimitiveDescriptor extends ForwardingSerialDescriptor {

    public PrimitiveDescriptor(String serialName, KSerializer primitiveSerializer) {
        super(InlineClassDescriptorKt.InlinePrimitiveDescriptor(serialName, primitiveSerializer));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PrimitiveDescriptor && delegate.equals(((PrimitiveDescriptor) other).delegate);
    }

    @Override
    public int hashCode() {
        return delegate.hashCode();
    }
}
