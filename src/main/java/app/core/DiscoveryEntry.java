package app.core;

/**
 * The handler of the discovery channel survey card (MessageKey.DISCOVERY_CHANNEL_SURVEY). Start-up resolves it from the DI container and files it
 * in its card hub (preferences) under that key; whether the card is wanted (NotificationCallback) is
 * the handler's own rule, which the first commit does not show.
 */
public abstract class DiscoveryEntry implements NotificationCallback {
    public final EventBus preferences;

    protected DiscoveryEntry(EventBus preferences) {
        this.preferences = preferences;
    }
}
