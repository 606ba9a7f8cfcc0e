package app.core;

/** The default variant of the onboarding's alphabet tutorial: the tutorial is shown (OnboardingAlphabetTutorialVariant.DEFAULT). */
public final class AlphabetDefaultEntry implements CallContext {
    public static final AlphabetDefaultEntry INSTANCE = new AlphabetDefaultEntry();

    @Override
    public String getId() {
        return "default";
    }
}
