package app.core;

/** Companion of {@link MostUsedAppsTask}; it holds no members. */
public final class ScoreScale {
}
