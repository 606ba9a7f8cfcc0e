package app.core;

/**
 * What the favourites onboarding step is opened for (FavoritesOnboardingStep's listener; the
 * onboarding sync context that SuspendBlock 17 opens it with): callArgs is the call to make once the
 * favourites are confirmed (none while unset).
 */
public class ActionHost {
    public Object callArgs;
    /** The screen that shows the step (a SearchScreen) and the configuration it is opened with (a ScreenConfig). */
    public Object screen;
    public Object config;
}
