package app.core;

import kotlin.reflect.KClass;

/** Kotlin class keys for Java classes under the name the service factory uses (ClassLookup's keys). */
public final class TypeKeys {
    private TypeKeys() {
    }

    public static KClass keyOf(Class type) {
        return ClassLookup.keyOf(type);
    }
}
