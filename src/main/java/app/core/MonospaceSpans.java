package app.core;

import android.text.style.TypefaceSpan;

/** The monospace span of the error dialog's report (AppOptionsTask 1): the one that BoldSpanFactory makes. */
public final class MonospaceSpans {
    private MonospaceSpans() {
    }

    public static TypefaceSpan create() {
        return BoldSpanFactory.create();
    }
}
