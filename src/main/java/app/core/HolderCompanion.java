package app.core;

/**
 * Companion object of ClickableItemHolder; it holds nothing of its own.
 */
public final class HolderCompanion {
}
