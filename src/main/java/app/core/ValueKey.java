package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.JsonPrimitive;

/** The serializer of a Singular event parameter's value: a JSON primitive (text, number or flag; SerializerFactory2 6). */
public final class ValueKey {
    public static final KSerializer INSTANCE = JsonPrimitive.Companion.serializer();

    private ValueKey() {
    }
}
