package app.core;

/**
 * A card or prompt that depends on the terms migration: when the accepted version or the migration
 * target changes, TermsMigrationController has it re-check its subscription to
 * MessageKey.TERMS_MIGRATION on its bus.
 */
public class TermsListener implements NotificationCallback {
    public final EventBus dispatcher;

    public TermsListener(EventBus dispatcher) {
        this.dispatcher = dispatcher;
    }

    /** No file shows when its card is wanted: it is not (a guess). */
    @Override
    public boolean shouldSubscribe(MessageKey key) {
        return false;
    }
}
