package app.core;

/**
 * Companion object of HomeActivity; it holds nothing of its own.
 */
public final class HomeActivityCompanion {
}
