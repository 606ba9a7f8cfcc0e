package app.core;

/**
 * Companion object of MediaHsiItem; it holds nothing of its own.
 */
public final class MediaHsiCompanion {
}
