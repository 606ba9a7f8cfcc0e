package app.core;

/** The listener factory that SubscriptionManager is built with (a DI key). */
public interface ListenerFactory {
}
