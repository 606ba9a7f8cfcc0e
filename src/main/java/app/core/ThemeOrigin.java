package app.core;

/** The origin of a theme that a migration made (ThemeMapper stores it as "migration"); one instance. */
public final class ThemeOrigin implements ThemeProvenance {
    public static final ThemeOrigin instance = new ThemeOrigin();

    private ThemeOrigin() {
    }
}
