package app.core;

import kotlinx.serialization.KSerializer;

/** A serializer as ComponentFactory 21 hands it out. */
public final class SerializerHolder {
    public final KSerializer serializer;

    public SerializerHolder(KSerializer serializer) {
        this.serializer = serializer;
    }
}
