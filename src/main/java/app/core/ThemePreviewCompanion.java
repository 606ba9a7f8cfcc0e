package app.core;

/**
 * Companion object of ThemePreviewAdapter; it holds nothing of its own.
 */
public final class ThemePreviewCompanion {
}
