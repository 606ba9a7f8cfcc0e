package app.core;

/** A named hue of the colour picker's palette, in degrees. */
public final class HueSpec {
    public final double hue;
    public final String name;

    public HueSpec(double hue, String name) {
        this.hue = hue;
        this.name = name;
    }
}
