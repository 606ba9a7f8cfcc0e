package app.core;

/**
 * The handler of the discovery channel survey card (MessageKey.DISCOVERY_CHANNEL_SURVEY). Start-up resolves it from the DI container and files it
 * in its card hub (preferences) under that key; whether the card is wanted (NotificationCallback) is
 * the handler's own rule, which the first commit does not show.
 */
public class DiscoveryEntry implements NotificationCallback {
    public final EventBus preferences;

    public DiscoveryEntry(EventBus preferences) {
        this.preferences = preferences;
    }

    /** No file shows when its card is wanted: it is not (a guess). */
    @Override
    public boolean shouldSubscribe(MessageKey key) {
        return false;
    }
}
