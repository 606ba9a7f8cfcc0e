package app.core;

/** The legacy variant of the onboarding's tips step (OnboardingTipsVariant.LEGACY). */
public final class LegacyTipsEntry implements SecondaryEventKey {
    public static final LegacyTipsEntry INSTANCE = new LegacyTipsEntry();

    @Override
    public String getId() {
        return "legacy";
    }
}
