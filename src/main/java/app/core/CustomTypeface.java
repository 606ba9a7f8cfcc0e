package app.core;

/** A theme's own font as its typeface (ThemeItemsLoader): the font's name (a remote font's id). */
public final class CustomTypeface implements ThemeTypeface {
    public final String name;

    public CustomTypeface(String name) {
        this.name = name;
    }
}
