package app.core;

import kotlin.jvm.functions.Function1;

/** Walks the set bits of a flag word. */
public final class FlagBits {
    private FlagBits() {
    }

    /** Hands action each set bit of bits (as a Long), lowest first. */
    public static void forEachBit(long bits, Function1<Object, Object> action) {
        for (int index = 0; index < 64; index++) {
            long bit = 1L << index;
            if ((bits & bit) != 0L) {
                action.invoke(bit);
            }
        }
    }
}
