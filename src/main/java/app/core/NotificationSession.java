package app.core;

/**
 * The session of the notification access request: the queue that its tasks are posted to
 * (CalculatorDispatcher kind 17 posts the access-granted task there).
 */
public final class NotificationSession {
    public final Object tokenKeyHelper;

    public NotificationSession(Object tokenKeyHelper) {
        this.tokenKeyHelper = tokenKeyHelper;
    }
}
