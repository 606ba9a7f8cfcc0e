package app.core;

/** Two floats, x and y, such as an offset; ValueConverter packs them into one long and back. */
public final class FloatPair {
    public final float x;
    public final float y;

    public FloatPair(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
