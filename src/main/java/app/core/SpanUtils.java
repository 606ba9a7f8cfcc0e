package app.core;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

/** Building blocks of rich dialog and sheet messages. */
public final class SpanUtils {
    private SpanUtils() {
    }

    /** Appends span on one placeholder character, then a space before the text that follows. */
    public static void appendSpan(SpannableStringBuilder builder, Object span) {
        int start = builder.length();
        builder.append(' ');
        builder.setSpan(span, start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(' ');
    }

    public static void append(SpannableStringBuilder builder, Object span) {
        appendSpan(builder, span);
    }

    public static void addLineBreak(SpannableStringBuilder builder) {
        builder.append('\n');
    }

    /** Ends a paragraph: an empty line before the next part. */
    public static void addSeparator(SpannableStringBuilder builder) {
        builder.append("\n\n");
    }

    public static void style(SpannableStringBuilder builder) {
        addSeparator(builder);
    }
}
