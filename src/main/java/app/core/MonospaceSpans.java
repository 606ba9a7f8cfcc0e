package app.core;

import android.text.style.TypefaceSpan;

/** The span that sets text in the monospace font (the error dialog's report). */
public final class MonospaceSpans {
    private MonospaceSpans() {
    }

    public static TypefaceSpan create() {
        return new TypefaceSpan("monospace");
    }
}
