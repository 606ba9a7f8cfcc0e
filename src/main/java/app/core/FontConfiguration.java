package app.core;

/** The font the home screen's text is set in: the font's name and its scale. */
public final class FontConfiguration {
    public final String fontName;
    public final float scale;

    public FontConfiguration(String fontName, float scale) {
        this.fontName = fontName;
        this.scale = scale;
    }

    @Override
    public String toString() {
        return "FontConfiguration(fontName=" + fontName + ", scale=" + scale + ")";
    }
}
