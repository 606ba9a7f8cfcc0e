package app.core;

import java.util.Collections;
import java.util.List;

/**
 * A font that the font setting names: the system font (SystemPackFilter), the app's default font,
 * the Neo font, a downloaded remote font or a font file of the user's. Sealed, since the font
 * settings handle each kind in a when without an else. A font answers the font categories of the
 * system that it stands for (none but the system font's) and whether it is offered in the font
 * search (all but the system font). As a theme's font setting (ThemeMapper), it also holds the fonts
 * the theme names and whether the theme prefers the hybrid mode.
 */
public abstract sealed class FontSpec
        permits SystemPackFilter, DefaultFontSpec, NeoFontSpec, RemoteFontSpec, SystemFontSpec {
    public ThemeFonts fonts;
    public boolean enabled;

    public List getSystemCategories() {
        return Collections.emptyList();
    }

    public boolean isSearchable() {
        return true;
    }
}
