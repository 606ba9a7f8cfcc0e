package app.core;

/** A value packed into the bits of one long. */
public final class LongBox {
    public final long bits;

    public LongBox(long bits) {
        this.bits = bits;
    }
}
