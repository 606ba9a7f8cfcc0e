package app.core;

/** The origin of a theme that a wallpaper change made (ThemeMapper stores it as "wallpaper_change"); one instance. */
public final class ThemeKind implements ThemeProvenance {
    public static final ThemeKind instance = new ThemeKind();

    private ThemeKind() {
    }
}
