package app.core;

/** The origin of a theme that the user made (ThemeMapper stores it as "user"); one instance. */
public final class ThemeSourceType implements ThemeProvenance {
    public static final ThemeSourceType instance = new ThemeSourceType();

    private ThemeSourceType() {
    }
}
