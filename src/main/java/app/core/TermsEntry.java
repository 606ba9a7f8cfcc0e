package app.core;

/**
 * The handler of the terms migration card (MessageKey.TERMS_MIGRATION). Start-up resolves it from the DI container and files it
 * in its card hub (secondary) under that key; whether the card is wanted (NotificationCallback) is
 * the handler's own rule, which the first commit does not show.
 */
public abstract class TermsEntry implements NotificationCallback {
    public final EventBus secondary;

    protected TermsEntry(EventBus secondary) {
        this.secondary = secondary;
    }
}
