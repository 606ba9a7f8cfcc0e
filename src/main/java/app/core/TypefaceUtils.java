/*
 * Thin wrapper over Typeface.create with an explicit weight and italic flag.
 */
package app.core;

import android.graphics.Typeface;

public abstract class TypefaceUtils {
    public static Typeface createTypeface(Typeface base, int weight, boolean italic) {
        return Typeface.create(base, weight, italic);
    }
}
