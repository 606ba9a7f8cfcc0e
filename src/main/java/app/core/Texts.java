package app.core;

import android.content.Context;

/** Text building: concatenation and two texts joined by a format resource. */
public final class Texts {

    private Texts() {
    }

    public static String concat(String first, Object middle, String last) {
        return first + middle + last;
    }

    /**
     * Two texts put into the format resource (such as "%1$s %2$s"): each given by a string resource,
     * or by the text when the resource id is 0. The last int is the Kotlin default-argument mask.
     */
    public static String formatJoined(Context context, int formatRes, int firstRes, int secondRes,
            CharSequence firstText, CharSequence secondText, int mask) {
        CharSequence first = firstRes != 0 ? context.getText(firstRes) : firstText;
        CharSequence second = secondRes != 0 ? context.getText(secondRes) : secondText;
        return context.getString(formatRes, first, second);
    }
}
