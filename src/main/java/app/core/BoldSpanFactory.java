package app.core;

import android.graphics.Typeface;
import android.text.style.TypefaceSpan;

/**
 * Makes the span that sets a diagnostic line apart in a sheet's message (PurchaseProActivity's
 * broken-purchase sheet, which reads Typeface.MONOSPACE beside the call): a monospace typeface span.
 */
public final class BoldSpanFactory {
    private BoldSpanFactory() {
    }

    public static TypefaceSpan create() {
        return new TypefaceSpan(Typeface.MONOSPACE);
    }
}
