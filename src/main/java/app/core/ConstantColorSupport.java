package app.core;

/** How a constant colour is supported; mode 2 writes positions of kind 1, any other mode kind 2. */
public final class ConstantColorSupport {
    public final int mode;

    public ConstantColorSupport(int mode) {
        this.mode = mode;
    }
}
