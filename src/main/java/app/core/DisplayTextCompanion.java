package app.core;

/**
 * Companion object of DisplayText; it holds nothing of its own.
 */
public final class DisplayTextCompanion {
}
