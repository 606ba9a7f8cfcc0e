/*
 * An OptionBase value that pairs a RemoteFont with a TypefaceHandle; equality, hash and text form
 * all use both fields.
 */
package app.core;

import dralalio.launcher.text.RemoteFont;

public final class RemoteFontOption extends OptionBase {
    public final RemoteFont font;
    public final TypefaceHandle typeface;

    public RemoteFontOption(RemoteFont font, TypefaceHandle typeface) {
        this.font = font;
        this.typeface = typeface;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RemoteFontOption)) {
            return false;
        }
        RemoteFontOption other = (RemoteFontOption) o;
        if (!EqualityUtils.areEqual(font, other.font)) {
            return false;
        }
        if (!EqualityUtils.areEqual(typeface, other.typeface)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // This calls hashCode on both fields directly, so neither may be null; a font hash of 2
        // and a typeface hash of 5 give 2 * 31 + 5 = 67.
        int hash = font.hashCode() * 31;
        return typeface.hashCode() + hash;
    }

    @Override
    public final String toString() {
        // The font is printed under the label value.
        return "RemoteFontOption(value=" + font + ", typeface=" + typeface + ")";
    }
}
