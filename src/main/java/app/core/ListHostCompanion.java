package app.core;

/**
 * Companion object of ListHost; it holds nothing of its own.
 */
public final class ListHostCompanion {
}
