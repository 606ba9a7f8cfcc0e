package app.core;

/** The theme's accent colour, as an ARGB value. */
public final class ThemeColor {
    public final int color;

    public ThemeColor(int color) {
        this.color = color;
    }

    @Override
    public String toString() {
        return "ThemeColor(color=#" + Integer.toHexString(color) + ")";
    }
}
