package app.core;

import androidx.compose.ui.text.AnnotatedString;

/** A styled text that a format string's placeholder takes, or that a formatted string gives (FormatStringUtils). */
public final class FormatArgument {
    public final AnnotatedString text;

    public FormatArgument(AnnotatedString text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text.getText();
    }
}
