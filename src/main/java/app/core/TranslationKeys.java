package app.core;

/** The extra of a tree node that holds its text, as a list of lines (what a translation request sends). */
public final class TranslationKeys {
    public static final ExtraKey TEXT = new ExtraKey("Text");

    private TranslationKeys() {
    }
}
