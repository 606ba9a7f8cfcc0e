package app.core;

/**
 * Asks for the notification access; session is the request that is running (CalculatorDispatcher kind
 * 17).
 */
public final class NotificationAccessHandler {
    public final NotificationSession session;

    public NotificationAccessHandler(NotificationSession session) {
        this.session = session;
    }
}
