package app.core;

/**
 * Companion object of SparkleView; it holds nothing of its own.
 */
public final class SparkleCompanion {
}
