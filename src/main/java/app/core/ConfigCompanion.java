package app.core;

/**
 * Companion object of SchedulerConfig; it holds nothing of its own.
 */
public final class ConfigCompanion {
}
