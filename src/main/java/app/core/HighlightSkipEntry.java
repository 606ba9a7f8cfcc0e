package app.core;

/** The variant of the onboarding's highlight-favourites step that skips it (OnboardingHighlightFavoritesVariant.SKIP). */
public final class HighlightSkipEntry implements ScreenKey {
    public static final HighlightSkipEntry INSTANCE = new HighlightSkipEntry();

    @Override
    public String getId() {
        return "skip";
    }
}
