package app.core;

import java.lang.reflect.Field;

/**
 * What the runtime's sun.misc.Unsafe offers: array access (byte arrays read and written through it)
 * and direct access (direct buffers read through their address field). Both are false without Unsafe.
 */
public final class RuntimeFeatures {
    public static final boolean arrayAccess;
    public static final boolean directAccess;

    static {
        Object unsafe = null;
        try {
            Field field = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
            field.setAccessible(true);
            unsafe = field.get(null);
        } catch (ReflectiveOperationException | RuntimeException ignored) {
        }
        arrayAccess = unsafe != null && hasMethod(unsafe, "arrayBaseOffset", Class.class)
                && hasMethod(unsafe, "getByte", Object.class, long.class);
        boolean bufferAddress;
        try {
            bufferAddress = java.nio.Buffer.class.getDeclaredField("address").getType() == long.class;
        } catch (NoSuchFieldException e) {
            bufferAddress = false;
        }
        directAccess = unsafe != null && bufferAddress && hasMethod(unsafe, "getByte", long.class);
    }

    private static boolean hasMethod(Object unsafe, String name, Class<?>... parameterTypes) {
        try {
            unsafe.getClass().getMethod(name, parameterTypes);
            return true;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }
}
