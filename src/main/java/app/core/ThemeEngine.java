package app.core;

/** The app's theme as the icon dialogs hold it (ThemeHost implements it). */
public interface ThemeEngine extends ThemeTarget {

    static ThemedContext resolveTheme(ThemeEngine engine) {
        return ThemeTarget.resolveTheme(engine);
    }
}
