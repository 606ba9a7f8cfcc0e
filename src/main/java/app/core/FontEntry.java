package app.core;

/**
 * One font of a font family's list (FontListSpec.fonts): the weight and the style (0 normal,
 * 1 italic) it is drawn in, by which DialogAction's font matching picks it for a query.
 */
public abstract class FontEntry {
    public final Weight weight;
    public final int style;

    protected FontEntry(Weight weight, int style) {
        this.weight = weight;
        this.style = style;
    }
}
