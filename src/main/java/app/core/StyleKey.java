package app.core;

/** The onboarding's paywall step under the name OnboardingConfigBlock gives it (FeatureKey). */
public final class StyleKey {
    public static final FeatureKey KEY = FeatureKey.INSTANCE;

    private StyleKey() {
    }
}
