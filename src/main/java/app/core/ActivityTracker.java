package app.core;

/**
 * Singleton with no members; the only access is through INSTANCE.
 */
public final class ActivityTracker {
   public static final ActivityTracker INSTANCE = new ActivityTracker();
}
