package app.core;

/** Schedules the prompts for features (the lock-screen action hands it to the accessibility prompt). */
public interface FeatureScheduler {
}
