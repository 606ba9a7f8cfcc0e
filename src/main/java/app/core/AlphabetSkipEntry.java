package app.core;

/** The variant of the onboarding's alphabet tutorial that skips it (OnboardingAlphabetTutorialVariant.SKIP). */
public final class AlphabetSkipEntry implements CallContext {
    public static final AlphabetSkipEntry INSTANCE = new AlphabetSkipEntry();

    @Override
    public String getId() {
        return "skip";
    }
}
