package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.JsonElement;

/** The serializer of a value of no fixed type, any JSON element (SerializerFactory2 19). */
public final class DefaultSerializer {
    public static final KSerializer INSTANCE = JsonElement.Companion.serializer();

    private DefaultSerializer() {
    }
}
