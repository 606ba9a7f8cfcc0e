package app.core;

/**
 * Walks a text by code points and reports their bidi directionality. Characters below 1792 are
 * looked up in a table filled once from the platform.
 */
public final class TextDirectionIterator {
    public static final byte[] DIR_TYPES = new byte[1792];

    static {
        for (int i = 0; i < DIR_TYPES.length; i++) {
            DIR_TYPES[i] = Character.getDirectionality(i);
        }
    }

    public final CharSequence text;
    public final int length;
    public int pos;
    public char current;

    public TextDirectionIterator(CharSequence text) {
        this.text = text;
        this.length = text.length();
    }

    /** Steps back one code point and returns its directionality. */
    public final byte previousType() {
        char c = text.charAt(pos - 1);
        current = c;
        if (Character.isLowSurrogate(c)) {
            int codePoint = Character.codePointBefore(text, pos);
            pos -= Character.charCount(codePoint);
            return Character.getDirectionality(codePoint);
        }
        pos--;
        return c < 1792 ? DIR_TYPES[c] : Character.getDirectionality(c);
    }
}
