/*
 * Two picked colours are equal exactly when their colour ints match, and that int is the hash, so
 * equal colours hash alike.
 */
package app.core;

/** An accent colour that the user picked. */
public final class CustomColor extends ColorChoice {

    public final int color;

    public CustomColor(int color) {
        this.color = color;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CustomColor && ((CustomColor) other).color == color;
    }

    @Override
    public int hashCode() {
        return color;
    }
}
