/*
 * Static helpers for generated methods. The combine steps chain a hash one field at a time as
 * (accumulated + fieldHash) * multiplier. The concat helpers join toString pieces, and repeat
 * builds repeated text.
 */
package app.core;

/** Hash-code steps and string building used by generated equals/hashCode/toString methods. */
public final class HashUtil {

    private HashUtil() {
    }

    /** The value's hash code in hex (ActionTask launches with it). */
    public static String hash(int value) {
        // Integer.hashCode(value) is value itself, so this is the plain hex of value: 255 gives
        // "ff" and -1 gives "ffffffff".
        return Integer.toHexString(Integer.hashCode(value));
    }

    /** (accumulated + hash of value) * multiplier; a null value hashes to 0. */
    public static int combine(int accumulated, String value, int multiplier) {
        return (accumulated + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /**
     * Here the field comes first and the running hash second, unlike the String overload:
     * combine(3, 1, 31) = (3 + 1) * 31 = 124.
     */
    public static int combine(int value, int accumulated, int multiplier) {
        return (Integer.hashCode(value) + accumulated) * multiplier;
    }

    public static int accumulateHash(int accumulated, String value, int multiplier) {
        return combine(accumulated, value, multiplier);
    }

    public static String concat(String first, Object second, String third) {
        return first + second + third;
    }

    public static String concat(String first, Object second, String third, Object fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }

    public static String concatInt(String first, int value, String last) {
        return first + value + last;
    }

    public static String formatMessage(String first, Object value, String last) {
        return first + value + last;
    }

    public static String repeat(String text, int count) {
        // The check runs before the builder is sized, because a negative count would make the
        // capacity negative. A count of 0 gives "".
        if (count < 0) {
            throw new IllegalArgumentException("Count 'n' must be non-negative, but was " + count + ".");
        }
        // The builder starts at the final length, so appending never grows it: "ab" with count 3
        // gives capacity 6 and "ababab".
        StringBuilder builder = new StringBuilder(text.length() * count);
        for (int i = 0; i < count; i++) {
            builder.append(text);
        }
        return builder.toString();
    }

    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }
}
