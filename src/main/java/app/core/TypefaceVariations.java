package app.core;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;

/** Applies a font's variation settings (CSS font-variation-settings, such as "'wght' 450") to its typeface. */
public final class TypefaceVariations {
    private TypefaceVariations() {
    }

    /** The typeface with settings applied; the typeface itself when there are none or they don't apply. */
    public static Typeface apply(Typeface typeface, String settings, Context context) {
        if (typeface == null || settings == null || settings.isEmpty()) {
            return typeface;
        }
        Paint paint = new Paint();
        paint.setTypeface(typeface);
        return paint.setFontVariationSettings(settings) ? paint.getTypeface() : typeface;
    }
}
