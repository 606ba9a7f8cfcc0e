package app.core;

/**
 * Companion object of NotificationDotsManager; it holds nothing of its own.
 */
public final class DotsCompanion {
}
