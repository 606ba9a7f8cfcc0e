/*
 * Supplies the shared CotangentSerializer instance as the serializer.
 */
package app.core;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder2 {

    public final KSerializer serializer() {
        return CotangentSerializer.INSTANCE;
    }
}
