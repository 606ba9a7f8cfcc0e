package app.core;

/**
 * Companion object of PageHandlers; it holds nothing of its own.
 */
public final class PageHandlersCompanion {
}
