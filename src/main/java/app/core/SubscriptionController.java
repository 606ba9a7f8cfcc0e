package app.core;

/** The subscription controller's dependencies, as the DI container builds them (ServiceFactory 15). */
public final class SubscriptionController {
    public final Injector injector;
    public final SubscriptionHub subscriptionHub;

    public SubscriptionController(Injector injector, SubscriptionHub subscriptionHub) {
        this.injector = injector;
        this.subscriptionHub = subscriptionHub;
    }
}
