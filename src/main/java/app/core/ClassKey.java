package app.core;

import kotlin.reflect.KClass;

/** A container key by class (ClassKeys.of): the class's KClass, which ComponentResolver.get looks up. */
public final class ClassKey {
    public final KClass type;

    public ClassKey(KClass type) {
        this.type = type;
    }
}
