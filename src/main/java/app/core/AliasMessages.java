package app.core;

/**
 * Builds the messages of size checks and closes toString texts.
 */
public final class AliasMessages {
    private AliasMessages() {
    }

    /** "first (a) second (b)": each label is followed by its number and a closing parenthesis. */
    public static String format(int first, int second, String firstLabel, String secondLabel) {
        return firstLabel + first + ")" + secondLabel + second + ")";
    }

    /** Appends text and the closing character to sb and returns the whole text. */
    public static String appendClosing(StringBuilder sb, String text, char closing) {
        sb.append(text);
        sb.append(closing);
        return sb.toString();
    }
}
