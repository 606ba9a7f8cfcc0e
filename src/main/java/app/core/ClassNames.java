package app.core;

import kotlin.reflect.KClass;
import org.koin.ext.KClassExtKt;

/** The container's name of a class key (Koin's getFullName), as the modules build their mapping keys from it. */
public final class ClassNames {
    private ClassNames() {
    }

    public static String invoke(KClass type) {
        return KClassExtKt.getFullName(type);
    }
}
