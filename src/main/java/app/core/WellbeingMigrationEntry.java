package app.core;

/**
 * The handler of the wellbeing initiative migration card (MessageKey.WELLBEING_INITIATIVE_V2_MIGRATION). Start-up resolves it from the DI container and files it
 * in its card hub (eventBus) under that key; whether the card is wanted (NotificationCallback) is
 * the handler's own rule, which the first commit does not show.
 */
public class WellbeingMigrationEntry implements NotificationCallback {
    public final EventBus eventBus;

    public WellbeingMigrationEntry(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    /** No file shows when its card is wanted: it is not (a guess). */
    @Override
    public boolean shouldSubscribe(MessageKey key) {
        return false;
    }
}
