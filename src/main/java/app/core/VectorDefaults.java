package app.core;

/** Touched where the vector code reads its defaults (the empty path); holds no other state. */
public final class VectorDefaults {
    public static final int CLASS_INIT = 0;

    private VectorDefaults() {
    }
}
