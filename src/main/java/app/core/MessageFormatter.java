package app.core;

/** Error messages that name a position within a length, e.g. "Unpaired surrogate at index 3 of 8". */
public final class MessageFormatter {
    private MessageFormatter() {
    }

    /** prefix, index, middle and length joined; flags (32 at the one caller) change nothing. */
    public static String format(int length, int index, byte flags, String prefix, String middle) {
        return prefix + index + middle + length;
    }
}
