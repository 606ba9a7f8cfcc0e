package app.core;

/** The colour of the home screen's text, as an ARGB value. */
public final class TextColor {
    public final int color;

    public TextColor(int color) {
        this.color = color;
    }

    @Override
    public String toString() {
        return "TextColor(color=#" + Integer.toHexString(color) + ")";
    }
}
