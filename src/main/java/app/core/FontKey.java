/*
 * A cache key around one font handle: two keys are equal exactly when their fonts are equal.
 */
package app.core;

// Дата-класс для кэширования
public final class FontKey {

    public final FontHandle font;

    public FontKey(FontHandle font) {
        this.font = font;
    }

    public int hashCode() {
        // This dereferences font, so a null font makes hashCode throw.
        return this.font.hashCode() * 31;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FontKey)) return false;
        FontKey key = (FontKey) other;
        return EqualityUtils.areEqual(this.font, key.font);
    }

    public String toString() {
        return "Key(font=" + this.font + ", loaderKey=null)";
    }
}
