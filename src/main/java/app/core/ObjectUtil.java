package app.core;

/** Capacity and argument helpers. */
public final class ObjectUtil {
    private ObjectUtil() {
    }

    /** A hash set capacity that holds size elements without growing (load factor 0.75). */
    public static int newHashSetCapacity(int size) {
        if (size < 3) {
            return size + 1;
        }
        return size < (1 << 30) ? (int) (size / 0.75f + 1.0f) : Integer.MAX_VALUE;
    }

    public static int mapCapacity(int size) {
        return newHashSetCapacity(size);
    }

    /** The label as a string; a missing label is an error. */
    public static String requireLabel(CharSequence label) {
        if (label == null) {
            throw new IllegalArgumentException("Label is missing");
        }
        return label.toString();
    }

    /** Hands each bit that is set in mask to action, lowest first (OnboardingController's flag masks). */
    public static void schedule(long mask, kotlin.jvm.functions.Function1<Object, Object> action) {
        for (int index = 0; index < 64; index++) {
            long bit = 1L << index;
            if ((mask & bit) != 0) {
                action.invoke(bit);
            }
        }
    }
}
