package app.core;

public final class StringChars {
    private StringChars() {
    }

    /** The last character; an empty string has none. */
    public static char lastChar(CharSequence text) {
        if (text.length() == 0) {
            throw new java.util.NoSuchElementException("Char sequence is empty.");
        }
        return text.charAt(text.length() - 1);
    }
}
