package app.core;

/**
 * The handler of the onboarding card that asks the user to choose features
 * (MessageKey.ONBOARDING_CHOOSE_FEATURES). Start-up resolves it from the DI container and files it
 * in its card hub (secondary) under that key; whether the card is wanted (NotificationCallback) is
 * the handler's own rule, which the first commit does not show.
 */
public abstract class ContextualThemeProvider implements NotificationCallback {
    public final EventBus secondary;

    protected ContextualThemeProvider(EventBus secondary) {
        this.secondary = secondary;
    }

    /** The stored flag that the card was acted on (set when the user picks the card's menu entry). */
    public LegacyMigrationPref legacyPref;
}
