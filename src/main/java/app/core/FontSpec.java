package app.core;

import java.util.Collections;
import java.util.List;

/**
 * A font that the font setting names: the system font (SystemPackFilter), the app's default font,
 * the Neo font, a downloaded remote font or a font file of the user's. Sealed, since the font
 * settings handle each kind in a when without an else. A font answers the font categories of the
 * system that it stands for (none but the system font's) and whether it is offered in the font
 * search (all but the system font).
 */
public sealed interface FontSpec
        permits SystemPackFilter, DefaultFontSpec, NeoFontSpec, RemoteFontSpec, SystemFontSpec {
    default List getSystemCategories() {
        return Collections.emptyList();
    }

    default boolean isSearchable() {
        return true;
    }
}
