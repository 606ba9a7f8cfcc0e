package core;

/**
 * Companion object of ButtonDefaultBackground; it holds nothing of its own.
 */
public final class ButtonDefaultCompanion {
}
