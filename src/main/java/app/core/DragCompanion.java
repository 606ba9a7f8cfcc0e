package app.core;

/**
 * Companion object of TouchDragController; it holds nothing of its own.
 */
public final class DragCompanion {
}
