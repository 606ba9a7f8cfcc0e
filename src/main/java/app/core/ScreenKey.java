package app.core;

/** The variant of the onboarding's highlight-favourites step (SizeKey) that skips it. */
public interface ScreenKey extends CallContext {
    HighlightSkipEntry INSTANCE = HighlightSkipEntry.INSTANCE;
}
