/*
 * Obtains sun.misc.Unsafe once while the class initializes, through reflection on its private
 * static field.
 */
package app.core;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

/** The platform's Unsafe instance, for lock-free field updates. */
public final class UnsafeAccess {
    public static final Unsafe unsafe;

    static {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            unsafe = (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            // Failing the reflection makes class initialization fail, so unsafe is never seen as
            // null.
            throw new ExceptionInInitializerError(e);
        }
    }

    private UnsafeAccess() {
    }
}
