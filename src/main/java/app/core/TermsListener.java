package app.core;

/**
 * A card or prompt that depends on the terms migration: when the accepted version or the migration
 * target changes, TermsMigrationController has it re-check its subscription to
 * MessageKey.TERMS_MIGRATION on its bus.
 */
public abstract class TermsListener implements NotificationCallback {
    public final EventBus dispatcher;

    protected TermsListener(EventBus dispatcher) {
        this.dispatcher = dispatcher;
    }
}
