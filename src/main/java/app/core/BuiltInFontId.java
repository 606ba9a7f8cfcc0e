package app.core;

/**
 * Selection of a built-in font by its font type (0 system, 2 primary, 3 alternative).
 */
public final class BuiltInFontId implements FontSelection {
    public final int fontType;

    public BuiltInFontId(int fontType) {
        this.fontType = fontType;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BuiltInFontId && ((BuiltInFontId) other).fontType == fontType;
    }

    @Override
    public int hashCode() {
        return fontType;
    }
}
