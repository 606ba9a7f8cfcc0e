package app.core;

/**
 * The event bus that a UsageBreakerNotifier is made with and keeps (its eventBus): the app's EventBus,
 * which re-evaluates a message's subscription (UsageBreakerNotifier2 tells it once the usage breaker's
 * notification state changed, as UsageTracker tells the launcher's bus).
 */
public interface SubscriptionUpdater {
    void updateSubscription(MessageKey key, NotificationCallback callback);
}
