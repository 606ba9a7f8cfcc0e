package app.core;

import kotlin.text.StringsKt;

/** Text blocks written indented in the code. */
public final class IndentText {
    private IndentText() {
    }

    /** Removes the indent that all lines share, and the first and last line when they are blank. */
    public static String stripIndent(String text) {
        return StringsKt.trimIndent(text);
    }
}
