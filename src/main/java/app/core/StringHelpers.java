package app.core;

import kotlin.text.StringsKt;

/** Kotlin's text helpers (trim, take, isBlank) under the name the Java callers use. */
public final class StringHelpers {
    private StringHelpers() {
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static String take(String text, int count) {
        return StringsKt.take(text, count);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** The text's one character (Kotlin's single()); text of another length is an error. */
    public static char singleChar(String text) {
        if (text.length() != 1) {
            throw new IllegalArgumentException("Char sequence has " + text.length() + " characters.");
        }
        return text.charAt(0);
    }
}
