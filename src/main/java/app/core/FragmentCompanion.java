package app.core;

/**
 * Companion object of FullScreenVideoFragment; it holds nothing of its own.
 */
public class FragmentCompanion {
}
