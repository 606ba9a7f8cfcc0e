package app.core;

/** A service type that an activity's scope hands out (IndexedProvider); no class implements it yet. */
public interface NotificationPublisher {
}
