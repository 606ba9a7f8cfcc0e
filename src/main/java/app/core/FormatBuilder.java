package app.core;

import androidx.compose.ui.text.AnnotatedString;

/**
 * Builds a formatted string (FormatStringUtils): plain text goes into text, and each argument is appended
 * with its styles; build gives the whole as one styled text.
 */
public final class FormatBuilder {
    public final StringBuilder text = new StringBuilder();
    private final AnnotatedString.Builder styled = new AnnotatedString.Builder(16);
    /** How much of text the styled builder holds already. */
    private int taken;

    public void append(FormatArgument argument) {
        flush();
        styled.append(argument.text);
        text.append(argument.text.getText());
        taken = text.length();
    }

    public FormatArgument build() {
        flush();
        return new FormatArgument(styled.toAnnotatedString());
    }

    private void flush() {
        styled.append(text.substring(taken));
        taken = text.length();
    }
}
