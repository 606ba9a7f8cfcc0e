package app.core;

/** The EventBus under the name that the DI modules and the card controllers use. */
public final class SubscriptionHub extends EventBus {

    public SubscriptionHub(ObserverHost host) {
        super(host);
    }
}
