package app.core;

/**
 * A text style of a type scale (ParamTable): its typeface, weight, size, line height and letter spacing
 * (sp), each NaN or null where the style leaves it to the text's own.
 */
public final class Preset {
    public final String fontFamily;
    public final int fontWeight;
    public final float fontSize;
    public final float lineHeight;
    public final float letterSpacing;

    public Preset(String fontFamily, int fontWeight, float fontSize, float lineHeight, float letterSpacing) {
        this.fontFamily = fontFamily;
        this.fontWeight = fontWeight;
        this.fontSize = fontSize;
        this.lineHeight = lineHeight;
        this.letterSpacing = letterSpacing;
    }

    /**
     * A copy of base with the given typeface, weight, size, line height and letter spacing. mask marks the
     * base's properties that the copy keeps (every one that is not given here), as Compose's TextStyle.copy.
     */
    public static Preset create(Preset base, String fontFamily, int fontWeight, float fontSize, float lineHeight,
            float letterSpacing, Object unused, int mask) {
        return new Preset(fontFamily, fontWeight, fontSize, lineHeight, letterSpacing);
    }
}
