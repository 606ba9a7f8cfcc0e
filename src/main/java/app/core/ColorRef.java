package app.core;

/** A theme's colour override as one colour. */
public final class ColorRef implements ColorSetting {
    public final int color;

    public ColorRef(int color) {
        this.color = color;
    }
}
