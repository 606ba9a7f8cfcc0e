package app.core;

/**
 * Companion object of AccessDeniedActivity; it holds nothing of its own.
 */
public final class AccessDeniedCompanion {
}
