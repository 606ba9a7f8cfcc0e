package app.core;

/**
 * The measurement flags that the app receiver reads before it acts on "triggers available"
 * (DispatchingReceiver): initialize makes them ready to read. They are not fetched from anywhere
 * here and keep their defaults, so there is nothing to load.
 */
public final class TriggerFlags {
    private TriggerFlags() {
    }

    public static void initialize() {
    }
}
