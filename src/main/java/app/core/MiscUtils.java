package app.core;

import android.content.Context;

/** Text helpers under the name that the dialogs call (CardLayoutFactory). */
public final class MiscUtils {
    private MiscUtils() {
    }

    /** The two texts (resources, or the texts given) joined by the format resource (CardLayoutFactory.concat). */
    public static String joinResources(Context context, int formatRes, int firstRes, int secondRes,
                                       CharSequence firstText, CharSequence secondText, int mask) {
        return CardLayoutFactory.buildText(context, formatRes, firstRes, secondRes, firstText, secondText, mask);
    }
}
