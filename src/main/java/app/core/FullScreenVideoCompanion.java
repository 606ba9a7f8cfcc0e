package app.core;

/**
 * Companion object of FullScreenVideoFragment; it holds nothing of its own. GuidelineInsetsListener
 * reads it as the FragmentCompanion it extends.
 */
public final class FullScreenVideoCompanion extends FragmentCompanion {
}
