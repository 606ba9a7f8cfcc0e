package app.core;

/** Joins pieces of text into one. */
public final class TextJoiner {
    private TextJoiner() {
    }

    /** first and second side by side; a missing piece is left out. */
    public static CharSequence combine(CharSequence first, CharSequence second) {
        if (first == null) {
            return second;
        }
        if (second == null) {
            return first;
        }
        return new android.text.SpannableStringBuilder(first).append(second);
    }
}
