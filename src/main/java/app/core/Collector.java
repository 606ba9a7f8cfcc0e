package app.core;

/** Takes the items that a subscription (BaseSubscription.collect) hands on, one by one. */
public interface Collector {
    void emit(Item item);
}
