package app.core;

/** The pro font as a theme's typeface (ThemeItemsLoader); one instance. */
public final class ProTypeface implements ThemeTypeface {
    public static final ProTypeface INSTANCE = new ProTypeface();

    private ProTypeface() {
    }
}
