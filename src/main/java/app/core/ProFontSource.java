package app.core;

/** Where a theme card's font comes from when the theme is locked or the pro fonts are on (ThemeBindItem.fontSettings); one instance. */
public final class ProFontSource {
    public static final ProFontSource INSTANCE = new ProFontSource();

    private ProFontSource() {
    }
}
