package app.core;

/**
 * The handler of the reminder to confirm the default launcher (MessageKey.CONFIRM_DEFAULT_LAUNCHER_REMINDER). Start-up resolves it from the DI container and files it
 * in its card hub (secondary) under that key; whether the card is wanted (NotificationCallback) is
 * the handler's own rule, which the first commit does not show.
 */
public class OnboardingEntry implements NotificationCallback {
    public final EventBus secondary;

    public OnboardingEntry(EventBus secondary) {
        this.secondary = secondary;
    }

    /** No file shows when its card is wanted: it is not (a guess). */
    @Override
    public boolean shouldSubscribe(MessageKey key) {
        return false;
    }
}
