package app.core;

/**
 * Companion object of NoThemesActivity and ActivityResultDispatcher; it holds nothing of its own.
 */
public final class ActivityCompanion {
}
