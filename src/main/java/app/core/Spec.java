package app.core;

/** An element of a composed layout, with the width and height that {@link #measure} gives it. */
public abstract class Spec {
    public int width;
    public int height;

    public abstract void measure();
}
