package app.core;

/** Marks the constructor that takes a mask of defaulted arguments; never instantiated. */
public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
