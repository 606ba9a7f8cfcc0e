package app.core;

/**
 * One argument of a string resource that StyledStrings.format fills in: the text that goes in place
 * of its placeholder (spans and all), and kind, the style number the caller gives it.
 */
public final class FormatArg {
    public final int kind;
    public final CharSequence text;

    public FormatArg(int kind, CharSequence text) {
        this.kind = kind;
        this.text = text;
    }
}
