package app.core;

import kotlin.Unit;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/** The serializer of an empty value, kotlin.Unit (SerializerFactory2 16). */
public final class EmptySerializer {
    public static final KSerializer INSTANCE = BuiltinSerializersKt.serializer(Unit.INSTANCE);

    private EmptySerializer() {
    }
}
