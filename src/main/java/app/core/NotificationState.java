package app.core;

/**
 * The notification dots feature as its onboarding and preview see it: the dots manager (whose
 * context opens the notification settings) and the app repository that the preview card finds a
 * messaging app in.
 */
public final class NotificationState {
    public final NotificationDotsManager manager;
    public final AppRepository dispatcher;

    public NotificationState(NotificationDotsManager manager, AppRepository dispatcher) {
        this.manager = manager;
        this.dispatcher = dispatcher;
    }
}
