package app.core;

/** Where a theme card's font comes from otherwise (ThemeBindItem.fontSettings): the default font; one instance. */
public final class DefaultFontSource {
    public static final DefaultFontSource INSTANCE = new DefaultFontSource();

    private DefaultFontSource() {
    }
}
