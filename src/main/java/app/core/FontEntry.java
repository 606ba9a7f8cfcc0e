package app.core;

/**
 * One font of a font family's list (FontListSpec.fonts): the weight and the style (0 normal,
 * 1 italic) it is drawn in, by which DialogAction's font matching picks it for a query, and where it
 * loads from: its font resource and the variation settings applied to it (none when null).
 */
public abstract class FontEntry {
    public final Weight weight;
    public final int style;
    public final int resId;
    public final String variationSettings;

    protected FontEntry(Weight weight, int style) {
        this(weight, style, 0, null);
    }

    protected FontEntry(Weight weight, int style, int resId, String variationSettings) {
        this.weight = weight;
        this.style = style;
        this.resId = resId;
        this.variationSettings = variationSettings;
    }
}
