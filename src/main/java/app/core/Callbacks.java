package app.core;

/**
 * The notification dots service under the name that the screens, popups and items inject:
 * NotificationDotsManager, which links the notification listener to the dot controllers.
 */
public interface Callbacks {
}
