package app.core;

/** The format strings of a composition (FormatStringUtils): the string resource, as ButtonLabels reads it. */
public final class FormatUtils {
    private FormatUtils() {
    }

    public static String formatString(int id, ComposerAdapter scope) {
        return ButtonLabels.get(id, scope);
    }
}
