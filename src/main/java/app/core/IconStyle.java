/*
 * Immutable set of styling values for an icon, its label and a badge: scales, colours, paddings
 * and a badge alpha, each set once by the constructor.
 */
package app.core;

public final class IconStyle {
    public final
    String label;
    public final
    float iconScale;
    public final
    float labelScale;
    public final
    int iconColor;
    public final
    int labelColor;
    public final
    float iconPadding;
    public final
    float labelPadding;
    public final
    int badgeColor;
    public final
    float badgeScale;
    public final
    int badgeAlpha;

    /**
     * Takes the values in field order and stores them unchanged. Nothing here checks ranges, so
     * callers must pass valid scales, colours and alpha. Swapping two float or int arguments
     * compiles but mixes up the styling.
     */
    public IconStyle(final String label, final float iconScale,
                     final float labelScale, final int iconColor, final int labelColor,
                     final float iconPadding, final float labelPadding, final int badgeColor,
                     final float badgeScale, final int badgeAlpha) {
        this.label = label;
        this.iconScale = iconScale;
        this.labelScale = labelScale;
        this.iconColor = iconColor;
        this.labelColor = labelColor;
        this.iconPadding = iconPadding;
        this.labelPadding = labelPadding;
        this.badgeColor = badgeColor;
        this.badgeScale = badgeScale;
        this.badgeAlpha = badgeAlpha;
    }
}
