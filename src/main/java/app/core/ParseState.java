package app.core;

/** A parser's input and how far it has read; compute() quotes what is left for the end-of-input message. */
public final class ParseState {
    public final CharSequence input;
    public int position;

    public ParseState(CharSequence input, int position) {
        this.input = input;
        this.position = position;
    }

    public String compute() {
        return "'" + input.subSequence(Math.min(position, input.length()), input.length()) + "'";
    }
}
