package app.core;

import java.util.List;

/** A font family made of a list of fonts (FontEntry), each with its weight and style. */
public final class FontListSpec implements FontFamilySpec {
    public final List fonts;

    public FontListSpec(List fonts) {
        this.fonts = fonts;
    }
}
