package app.core;

import android.graphics.Typeface;

/**
 * Makes a loaded font look as requested when the font itself differs (DialogAction 6): a bolder
 * weight (600 and up, from a lighter font) and italics, each only where the request's synthesis
 * bits allow it.
 */
public final class FontSynthesizer {
    private FontSynthesizer() {
    }

    public static Object synthesize(int synthesis, Object typeface, FontEntry font, Weight weight, int style) {
        if (!(typeface instanceof Typeface)) {
            return typeface;
        }
        boolean bolder = (synthesis & TypefaceRequest.SYNTHESIZE_WEIGHT) != 0 && weight.value >= 600
                && font.weight.value < 600;
        boolean slant = (synthesis & TypefaceRequest.SYNTHESIZE_STYLE) != 0 && style != font.style;
        if (!bolder && !slant) {
            return typeface;
        }
        return SystemTypefaces.create((Typeface) typeface, bolder ? weight : font.weight, slant ? style : font.style);
    }
}
