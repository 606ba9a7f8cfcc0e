package app.core;

import android.graphics.Typeface;
import android.os.Build;

/** Makes the platform's own typefaces: the default family or a named one, in a weight and style (1 italic). */
public final class SystemTypefaces {

    public Typeface createDefault(Weight weight, int style) {
        return create(Typeface.DEFAULT, weight, style);
    }

    public Typeface createNamed(NamedFamilySpec family, Weight weight, int style) {
        return create(Typeface.create(family.getName(), Typeface.NORMAL), weight, style);
    }

    /** family in weight and style; before API 28 only bold (weight 600 and up) and italic can be asked for. */
    public static Typeface create(Typeface family, Weight weight, int style) {
        boolean italic = style == 1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Typeface.create(family, weight.value, italic);
        }
        boolean bold = weight.value >= 600;
        return Typeface.create(family, bold && italic ? Typeface.BOLD_ITALIC
                : bold ? Typeface.BOLD : italic ? Typeface.ITALIC : Typeface.NORMAL);
    }
}
