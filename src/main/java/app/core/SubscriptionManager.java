package app.core;

import android.content.SharedPreferences;

/**
 * The subscription manager's dependencies, as the DI container builds them (ServiceFactory 5); the onboarding flags
 * resolve it as the container's Subscribable and clear the subscription tip only while it has a handler. The icon pack
 * manager casts the same key to SubscribableImpl (the selected icon pack), so it is that too, on the app's context.
 */
public final class SubscriptionManager extends SubscribableImpl {
    public final AppConfig2 appConfig2;
    public final SharedPreferences sharedPreferences;
    public final SubscriptionHub subscriptionHub;
    public final ListenerFactory listenerFactory;
    /** The subscription's handler once one is attached; none at first. */
    public Object handler;

    public SubscriptionManager(AppConfig2 appConfig2, SharedPreferences sharedPreferences, SubscriptionHub subscriptionHub, ListenerFactory listenerFactory) {
        super((android.content.Context) org.koin.java.KoinJavaComponent.get(android.content.Context.class));
        this.appConfig2 = appConfig2;
        this.sharedPreferences = sharedPreferences;
        this.subscriptionHub = subscriptionHub;
        this.listenerFactory = listenerFactory;
    }

    public Object getHandler() {
        return handler;
    }
}
