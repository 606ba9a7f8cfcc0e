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

    /**
     * The two lists paired by position, as far as the shorter one goes (Kotlin's zip): DialogAction 17 pairs the grid
     * items with their timings.
     */
    public static java.util.ArrayList<kotlin.Pair<Object, Object>> matchItems(java.util.List<?> first, java.util.List<?> second) {
        int size = Math.min(first.size(), second.size());
        java.util.ArrayList<kotlin.Pair<Object, Object>> pairs = new java.util.ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            pairs.add(new kotlin.Pair<>(first.get(i), second.get(i)));
        }
        return pairs;
    }

    /** Whether a stored value is the one a preference has when it was never set: null, false or zero (ActionLambda 25). */
    public static boolean isDefault(Object value) {
        return value == null || Boolean.FALSE.equals(value) || (value instanceof Number && ((Number) value).doubleValue() == 0);
    }
}
