package app.core;

/** Called where a writer is asked whether it supports a type (CurveType); it does nothing. */
public final class LvTOeNBwWjkC9MXL9qsMdUNWaKbRef {
    private LvTOeNBwWjkC9MXL9qsMdUNWaKbRef() {
    }

    public static void unused() {
    }
}
