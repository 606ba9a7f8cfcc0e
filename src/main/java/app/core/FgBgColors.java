/*
 * Immutable pair of foreground and background color ints with value equality, so two instances
 * holding the same two colors compare equal and hash alike.
 */
package app.core;

public final class FgBgColors {
    public final int backgroundColor;
    public final int foregroundColor;

    /**
     * The constructor takes foreground first and background second, although the background field
     * is declared first.
     */
    public FgBgColors(int foregroundColor, int backgroundColor) {
        this.foregroundColor = foregroundColor;
        this.backgroundColor = backgroundColor;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FgBgColors)) {
            return false;
        }
        FgBgColors fgBgColors = (FgBgColors) obj;
        if (this.foregroundColor == fgBgColors.foregroundColor && this.backgroundColor == fgBgColors.backgroundColor) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The hash is foreground * 31 + background, since Integer.hashCode returns the int itself;
        // e.g. foreground 1 and background 2 give 33, and large values wrap on int overflow.
        int i = (Integer.hashCode(this.foregroundColor) + 0) * 31;
        return Integer.hashCode(this.backgroundColor) + i;
    }

    @Override // java.lang.Object
    public final String toString() {
        int foreground = this.foregroundColor;
        int background = this.backgroundColor;
        StringBuilder stringBuilder = new StringBuilder("FgBgColors(foregroundColor=");
        stringBuilder.append(foreground);
        stringBuilder.append(", backgroundColor=");
        stringBuilder.append(background);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
