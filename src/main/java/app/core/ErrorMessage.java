package app.core;

/** The text of an error dialog and whether it is already formatted (a SpannableStringBuilder) (DialogAction). */
public final class ErrorMessage {
    public final CharSequence text;
    public final boolean formatted;

    public ErrorMessage(CharSequence text, boolean formatted) {
        this.text = text;
        this.formatted = formatted;
    }
}
