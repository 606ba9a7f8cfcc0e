package app.core;

/**
 * A request for a typeface (DialogAction 6): the font family, the weight and style (0 normal,
 * 1 italic) asked for, and which of them may be synthesized when no font of the family has them
 * (bit 1 the weight, bit 2 the style).
 */
public final class TypefaceRequest {
    public static final int SYNTHESIZE_WEIGHT = 1;
    public static final int SYNTHESIZE_STYLE = 2;

    public final FontFamilySpec family;
    public final Weight weight;
    public final int style;
    public final int synthesis;

    public TypefaceRequest(FontFamilySpec family, Weight weight, int style, int synthesis) {
        this.family = family;
        this.weight = weight;
        this.style = style;
        this.synthesis = synthesis;
    }
}
