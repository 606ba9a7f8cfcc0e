package app.core;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Kotlin class keys for Java classes, as kotlin.jvm.internal.Reflection makes them: the keys under
 * which the Koin container registers and looks up definitions. Each name is one that callers use.
 */
public final class ClassLookup {
    public static final ClassLookup INSTANCE = new ClassLookup();
    public static final ClassLookup instance = INSTANCE;

    private ClassLookup() {
    }

    public static KClass keyOf(Class type) {
        return Reflection.getOrCreateKotlinClass(type);
    }

    public static KClass forClass(Class type) {
        return keyOf(type);
    }

    public static KClass lookup(Class type) {
        return keyOf(type);
    }

    public static KClass of(Class type) {
        return keyOf(type);
    }

    public static KClass qualifierOf(Class type) {
        return keyOf(type);
    }

    public static KClass get(Class type) {
        return keyOf(type);
    }

    public static KClass keyFor(Class type) {
        return keyOf(type);
    }

    public static KClass lookupKey(Class type) {
        return keyOf(type);
    }

    public static KClass kotlinClass(Class type) {
        return keyOf(type);
    }

    public static KClass getKotlinClass(Class type) {
        return keyOf(type);
    }

    public static KClass classOf(Class type) {
        return keyOf(type);
    }

    public static KClass find(Class type) {
        return keyOf(type);
    }

    public static KClass describe(Class type) {
        return keyOf(type);
    }
}
