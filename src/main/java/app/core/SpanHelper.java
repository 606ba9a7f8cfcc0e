package app.core;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

/** Spans on text being built. */
public final class SpanHelper {
    private SpanHelper() {
    }

    /** Puts the span on the last character, such as the placeholder that an icon span draws over. */
    public static void applySpan(SpannableStringBuilder builder, Object span) {
        int end = builder.length();
        builder.setSpan(span, Math.max(0, end - 1), end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
