package app.core;

/** Small text helpers. */
public final class TextUtil {
    private TextUtil() {
    }

    /** The part of text after the last delimiter, or missing when there is none. */
    public static String substringAfterLast(char delimiter, String text, String missing) {
        int index = text.lastIndexOf(delimiter);
        return index == -1 ? missing : text.substring(index + 1);
    }

    /** Appends last and closing to builder and returns the whole text. */
    public static String appendAndFinish(StringBuilder builder, String last, String closing) {
        return builder.append(last).append(closing).toString();
    }
}
