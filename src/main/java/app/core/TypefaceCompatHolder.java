/*
 * Converts fetched font results into AndroidX font records and asks TypefaceCompat for a typeface
 * of the given style, through one shared instance.
 */
package app.core;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.graphics.TypefaceCompat;
import androidx.core.provider.FontsContractCompat;

/** Builds a typeface from fetched font files (EmojiTask 0), handing on to AndroidX's TypefaceCompat. */
public final class TypefaceCompatHolder {
    public static final TypefaceCompatHolder typefaceCompat = new TypefaceCompatHolder();

    public Typeface createFromFontInfo(Context context, FontFetchResult[] fonts, int style) {
        FontsContractCompat.FontInfo[] infos = new FontsContractCompat.FontInfo[fonts.length];
        for (int i = 0; i < fonts.length; i++) {
            // Every entry gets face index 0, weight 400 and no italic, keeping only its uri and
            // fetch status.
            infos[i] = new FontsContractCompat.FontInfo(fonts[i].uri, 0, 400, false, fonts[i].statusCode);
        }
        return TypefaceCompat.createFromFontInfo(context, null, infos, style);
    }
}
