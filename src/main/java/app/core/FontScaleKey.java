package app.core;

/**
 * Key of the font-scale option in the font chooser sheet.
 */
public final class FontScaleKey implements FontOption {
    public static final FontScaleKey INSTANCE = new FontScaleKey();

    private FontScaleKey() {
    }

    @Override
    public String toString() {
        return "FontScaleKey";
    }
}
