/*
 * Immutable value holding three int colors for a wallpaper card. Equality, hashing and the text
 * form are all built from the title, ripple and scrim colors, in that order.
 */
package app.core;

public final class WallpaperCardColors {
    public final int rippleColor;
    public final int scrimColor;
    public final int titleColor;

    public WallpaperCardColors(int titleColor, int rippleColor, int scrimColor) {
        this.titleColor = titleColor;
        this.rippleColor = rippleColor;
        this.scrimColor = scrimColor;
    }

    @Override
    public final boolean equals(Object other) {
        // Two instances are equal only when all three colors match. The same three fields feed
        // hashCode, so equal objects hash alike.
        if (this == other) {
            return true;
        }
        if (!(other instanceof WallpaperCardColors)) {
            return false;
        }
        WallpaperCardColors that = (WallpaperCardColors) other;
        if (this.titleColor != that.titleColor) {
            return false;
        }
        if (this.rippleColor != that.rippleColor) {
            return false;
        }
        return this.scrimColor == that.scrimColor;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.scrimColor) + HashUtil.combine(this.rippleColor, Integer.hashCode(this.titleColor) * 31, 31);
    }

    @Override
    public final String toString() {
        // The result takes the form WallpaperCardColors(titleColor=..., rippleColor=...,
        // scrimColor=...).
        StringBuilder sb = new StringBuilder("WallpaperCardColors(titleColor=");
        sb.append(this.titleColor);
        sb.append(", rippleColor=");
        sb.append(this.rippleColor);
        sb.append(", scrimColor=");
        return StringFormatter.formatEnd(this.scrimColor, ")", sb);
    }
}
