package app.core;

/**
 * Companion object of IconFactory; it holds nothing of its own.
 */
public final class IconFactoryCompanion {
}
