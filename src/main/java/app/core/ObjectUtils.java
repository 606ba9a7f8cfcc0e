/*
 * Both methods forward to EqualityUtils.areEqual with their arguments in the same order, so they
 * give the same answer.
 */
package app.core;

/** Null-safe equality. */
public final class ObjectUtils {

    private ObjectUtils() {
    }

    public static boolean areEqual(Object first, Object second) {
        return EqualityUtils.areEqual(first, second);
    }

    public static boolean equal(Object first, Object second) {
        return EqualityUtils.areEqual(first, second);
    }
}
