package app.core;

/** The app usage tracker that app search is built with (a DI key). */
public interface AppUsageTracker {
}
