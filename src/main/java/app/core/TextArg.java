package app.core;

/** A styled text part under the name the backup dialog gives it: the same as {@link TextSpanItem} (style first, then text). */
public final class TextArg extends TextSpanItem {

    public TextArg(int style, CharSequence text) {
        super(style, text);
    }
}
