package app.core;

import kotlin.reflect.KClass;
import org.koin.ext.KClassExtKt;

/** The full name of a class key, as the container files bindings under it (Koin's getFullName). */
public final class ClassNames {
    private ClassNames() {
    }

    public static String nameOf(KClass<?> type) {
        return KClassExtKt.getFullName(type);
    }
}
