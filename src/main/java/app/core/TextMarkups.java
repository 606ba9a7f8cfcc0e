package app.core;

/** The text markups; DEFAULT is the one plain text is read with. */
public final class TextMarkups {
    public static final TextMarkup DEFAULT = new TextMarkup() {
    };

    private TextMarkups() {
    }
}
