package app.core;

/**
 * Companion object of TiltController; it holds nothing of its own.
 */
public final class TiltDefaults {
}
