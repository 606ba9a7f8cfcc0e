package app.core;

/** Companion of {@link ColorValue}; it holds no members. */
public final class ColorFactory {
}
