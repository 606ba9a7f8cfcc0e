package app.core;

import android.content.Context;

/**
 * Two texts joined by a concatenation format string (R.string.concatenation_*), as in
 * {@link CardLayoutFactory#concat}. The image-request option lookup that callers also name get is not
 * here yet.
 */
public final class EmailTextBuilder {
    private EmailTextBuilder() {
    }

    public static String buildText(Context context, int formatRes, int firstRes, int secondRes,
                                   CharSequence firstText, CharSequence secondText, int mask) {
        return CardLayoutFactory.concat(context, formatRes, firstRes, secondRes, firstText, secondText, mask);
    }

    public static String build(Context context, int formatRes, int firstRes, int secondRes,
                               CharSequence firstText, CharSequence secondText, int mask) {
        return CardLayoutFactory.concat(context, formatRes, firstRes, secondRes, firstText, secondText, mask);
    }

    public static String updateTextSize(Context context, int formatRes, int firstRes, int secondRes,
                                        CharSequence firstText, CharSequence secondText, int mask) {
        return CardLayoutFactory.concat(context, formatRes, firstRes, secondRes, firstText, secondText, mask);
    }

    /** The value that the request's options hold under key (Coil's extras), or the key's default. */
    public static <T> T get(coil3.request.Options options, coil3.Extras.Key<T> key) {
        return coil3.ExtrasKt.getExtra(options, key);
    }
}
