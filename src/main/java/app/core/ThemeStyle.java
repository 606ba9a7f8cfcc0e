package app.core;

/** A theme's icon style (ThemeMapper's record: the icon pack, the icon size and the icon shape). */
public final class ThemeStyle {
    /** The icon pack. */
    public final StyleSource source;
    /** The icon size in percent. */
    public final int variant;
    /** The icon shape's id. */
    public final Color color;

    public ThemeStyle(StyleSource source, int variant, Color color) {
        this.source = source;
        this.variant = variant;
        this.color = color;
    }

    /** The value that ThemeMapper stores as the icon shape's id. */
    public static final class Color {
        public final int argb;

        public Color(int argb) {
            this.argb = argb;
        }
    }
}
