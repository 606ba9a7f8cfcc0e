package app.core;

import kotlinx.serialization.descriptors.SerialKind;

/** Kinds of the descriptors of sealed classes. */
public final class SealedSerializerFactory {
    private SealedSerializerFactory() {
    }

    /** The kind of the descriptor that lists a sealed class's subclasses (contextual, as kotlinx.serialization builds it). */
    public static final SerialKind sealedKind = SerialKind.CONTEXTUAL.INSTANCE;
}
