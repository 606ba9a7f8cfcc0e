package app.core;

/**
 * An element of a composed layout, with the width and height that {@link #measure} gives it; also a parcelable value
 * (ParcelableState writes one).
 */
public abstract class Spec extends ParcelBase {
    public int width;
    public int height;

    public abstract void measure();
}
