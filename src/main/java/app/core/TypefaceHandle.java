package app.core;

/** The typeface that a font option shows its name in; its holders only compare and print it. */
public final class TypefaceHandle {
}
