package app.core;

import java.util.List;

/** The fonts that a theme's font setting names; ThemeMapper makes the font's key from their names. */
public final class ThemeFonts {
    public final List<String> names;

    public ThemeFonts(List<String> names) {
        this.names = names;
    }

    public List<String> names() {
        return names;
    }
}
