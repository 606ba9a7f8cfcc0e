package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;

/** The descriptor of kotlin.String values (a sealed value's "type" element). */
public final class qW6CzQ1xB9EamI4yM {
    private qW6CzQ1xB9EamI4yM() {
    }

    public static final SerialDescriptor dtchK4BRTTa1XErn = StringSerializer.INSTANCE.getDescriptor();
}
