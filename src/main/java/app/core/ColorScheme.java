package app.core;

/** The colours that a wallpaper list's rows are drawn with, taken from the screen's theme. */
public final class ColorScheme {

    public final int white;
    public final int rippleColor;
    public final int scrim;
    public final int secondaryBackgroundColor;
    public final int onBackgroundColor;

    public ColorScheme(int white, int rippleColor, int scrim, int secondaryBackgroundColor, int onBackgroundColor) {
        this.white = white;
        this.rippleColor = rippleColor;
        this.scrim = scrim;
        this.secondaryBackgroundColor = secondaryBackgroundColor;
        this.onBackgroundColor = onBackgroundColor;
    }
}
