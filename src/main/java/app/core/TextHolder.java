package app.core;

/** The input that a parser has yet to read, which its end-of-input message quotes. */
public final class TextHolder {
    public final CharSequence context;

    public TextHolder(CharSequence context) {
        this.context = context;
    }
}
