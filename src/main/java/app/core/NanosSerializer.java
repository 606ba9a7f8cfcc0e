package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;

/** The descriptor of a count of nanoseconds, a kotlin.Long (SerializerFactory2 24). */
public final class NanosSerializer {
    public static final SerialDescriptor descriptor = LongSerializer.instance.getDescriptor();

    private NanosSerializer() {
    }
}
