package app.core;

/**
 * Companion object of FullScreenVideoFragment; it holds nothing of its own.
 */
public final class FragmentCompanion {
}
