package app.core;

public final class MediaUtils {
    public static final String TAG = "Media";

    private MediaUtils() {
    }

    /** The key a field is stored under in a bundle: its index in base 36. */
    public static String keyForField(int field) {
        return Integer.toString(field, Character.MAX_RADIX);
    }
}
