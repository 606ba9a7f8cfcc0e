package app.core;

/**
 * Held by ActivityResultDispatcher; the ObserverHost that DefinitionFactory's SubscriptionHub watches. Its listeners
 * are the parts that follow the launcher's activity (the media section's stop and resume, AppUsageRefresher).
 */
public final class ResultBuffer extends ObserverHost {
    public final ListenerRegistry2 listeners = new ListenerRegistry2();
}
