package dralalio.launcher.theming;

/**
 * The theme's base colour at the time it was read, which the icon drawers take their hue and
 * saturation from; the callers read it as value, config or context.
 */
public final class ThemeColor {
    public final int value;
    public final int config;
    public final int context;

    public ThemeColor(int color) {
        this.value = color;
        this.config = color;
        this.context = color;
    }
}
