package app.core;

/** A source of items over time: it hands its items to a collector, and lasts for a duration. */
public abstract class BaseSubscription {
    /** Hands this source's items to the collector. */
    public abstract void collect(Collector collector);

    /** The source this one belongs to, or null. */
    public abstract Parent getParent();

    public abstract long getDuration();
}
