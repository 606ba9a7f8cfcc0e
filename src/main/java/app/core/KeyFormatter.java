package app.core;

import kotlin.reflect.KClass;
import org.koin.ext.KClassExtKt;

/** The name under which the DI container files a type in its mapping keys (Koin's full class name). */
public final class KeyFormatter {
    private KeyFormatter() {
    }

    public static String format(Object type) {
        return KClassExtKt.getFullName((KClass<?>) type);
    }
}
