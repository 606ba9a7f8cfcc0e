package app.core;

import kotlin.text.StringsKt;

/** Text comparisons and look-ups under the names the Java callers use. */
public final class TextHelpers {
    private TextHelpers() {
    }

    /** Kotlin's String.equals(other, ignoreCase); two nulls are equal. */
    public static boolean textEquals(String a, String b, boolean ignoreCase) {
        return StringsKt.equals(a, b, ignoreCase);
    }

    /** The first letter in text, or null when it has none. */
    public static Character firstLetter(CharSequence text) {
        if (text == null) {
            return null;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isLetter(c)) {
                return c;
            }
        }
        return null;
    }
}
