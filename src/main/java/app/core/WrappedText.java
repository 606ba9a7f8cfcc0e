package app.core;

/**
 * A text in a wrapper; its saver (CalculatorDispatcher kind 24) saves only the text.
 */
public final class WrappedText {
    public final String text;

    public WrappedText(String text) {
        this.text = text;
    }
}
