package app.core;

import app.core.Arso8HyePjyX5DA6IxsHWFn;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Unique ID generator.
 */
public abstract class IdGenerator {
    /**
     * Starts at 0x80 << 32, which is 0x8000000000 (549755813888).
     */
    public static final AtomicLong subIdCounter = new AtomicLong((long) 0x80 << 32);
    public static final AtomicLong idCounter = new AtomicLong();

    /**
     * Returns {@link ComponentFolder#nextSubId()} of the key, or reports an error and returns 0
     * when the key has no sub id.
     */
    public static long requireSubId(ComponentFolder key) {
        var subId = key.subId;
        if (subId != 0) {
            return key.nextSubId();
        }
        Arso8HyePjyX5DA6IxsHWFn.esAPNwraGX1I1atsqoEm8("invalid sub id - the generated HsiId would not be unique");
        return 0;
    }

    /**
     * Combines {@code iconId} in the upper 32 bits with the sub id of the item's key.
     */
    public static long buildHsiId(int iconId, AppEntry itemKey) {
        // Example: iconId 5 and sub id 7 give 0x0000000500000007. The sub id must fit in 32 bits
        // or it overlaps iconId.
        return (((long) iconId << 32) | requireSubId(itemKey.key));
    }
}
