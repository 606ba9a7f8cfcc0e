/*
 * Wraps a String as a CharSequence and hands length, charAt and slicing straight to it, so the
 * platform reads exactly the string's characters.
 */
package app.core;

/** Plain text handed to the platform as a CharSequence. */
public final class TextSequence implements CharSequence {
    public final String text;

    public TextSequence(String text) {
        this.text = text;
    }

    @Override
    public int length() {
        return text.length();
    }

    @Override
    public char charAt(int index) {
        return text.charAt(index);
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        // Slices stay TextSequence instances; bounds out of range throw as String.substring does.
        return new TextSequence(text.substring(start, end));
    }

    @Override
    public String toString() {
        return text;
    }
}
