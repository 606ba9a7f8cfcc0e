package core;

/** One piece of the minimalist clock's inner text, drawn in a row with the others. */
public class TextSegment {
    public final String text;

    public TextSegment(String text) {
        this.text = text;
    }
}
