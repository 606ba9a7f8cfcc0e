package app.core;

/**
 * The notification dots service under the name that the screens, popups and items inject:
 * NotificationDotsManager, which links the notification listener to the dot controllers.
 */
public interface Callbacks {

    /** Who hears the records of the notifications that apps post (ListenerInterest: the usage breaker's tracker). */
    ListenerRegistry2 getListeners();
}
