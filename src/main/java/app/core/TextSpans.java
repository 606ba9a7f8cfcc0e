package app.core;

import android.text.SpannableStringBuilder;

/**
 * Helpers for building styled texts.
 */
public final class TextSpans {
    private TextSpans() {
    }

    /** Ends the paragraph so far with a blank line. */
    public static SpannableStringBuilder appendParagraphBreak(SpannableStringBuilder text) {
        return text.append("\n\n");
    }
}
