package app.core;

/** A styled text span under the name its other callers use: the same as {@link TextSpanItem} (style first, then text). */
public final class StyledText extends TextSpanItem {

    public StyledText(int style, CharSequence text) {
        super(style, text);
    }
}
