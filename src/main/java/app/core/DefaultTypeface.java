package app.core;

/** The app's default font as a theme's typeface (ThemeItemsLoader); one instance. */
public final class DefaultTypeface implements ThemeTypeface {
    public static final DefaultTypeface INSTANCE = new DefaultTypeface();

    private DefaultTypeface() {
    }
}
