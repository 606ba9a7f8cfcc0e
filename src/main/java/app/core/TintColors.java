package app.core;

/** The plate colour and the tint of an icon that a ScaledTintedDrawable draws. */
public final class TintColors {

    public final int backgroundColor;
    public final int tintColor;

    public TintColors(int backgroundColor, int tintColor) {
        this.backgroundColor = backgroundColor;
        this.tintColor = tintColor;
    }
}
