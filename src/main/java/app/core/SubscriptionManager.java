package app.core;

import android.content.SharedPreferences;

/** The subscription manager's dependencies, as the DI container builds them (ServiceFactory 5). */
public final class SubscriptionManager {
    public final AppConfig2 appConfig2;
    public final SharedPreferences sharedPreferences;
    public final SubscriptionHub subscriptionHub;
    public final ListenerFactory listenerFactory;

    public SubscriptionManager(AppConfig2 appConfig2, SharedPreferences sharedPreferences, SubscriptionHub subscriptionHub, ListenerFactory listenerFactory) {
        this.appConfig2 = appConfig2;
        this.sharedPreferences = sharedPreferences;
        this.subscriptionHub = subscriptionHub;
        this.listenerFactory = listenerFactory;
    }
}
