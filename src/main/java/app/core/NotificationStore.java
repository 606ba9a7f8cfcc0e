package app.core;

/** The store of recorded notifications, resolved from the app's container. */
public interface NotificationStore {
}
