package app.core;

/** A drawable resource that a settings page shows beside a tile. */
public final class Identifier {
    public final int resId;

    public Identifier(int resId) {
        this.resId = resId;
    }
}
