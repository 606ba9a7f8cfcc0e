package app.core;

/**
 * Key of the colour-mode option in the font chooser sheet.
 */
public final class ColorModeKey implements FontOption {
    public static final ColorModeKey INSTANCE = new ColorModeKey();

    private ColorModeKey() {
    }

    @Override
    public String toString() {
        return "ColorModeKey";
    }
}
