package app.core;

/**
 * What the favourites onboarding step is opened for (FavoritesOnboardingStep's listener; the
 * onboarding sync context that SuspendBlock 17 opens it with): callArgs is the call to make once the
 * favourites are confirmed (none while unset); screen is the screen model that switches to the step
 * (a SearchScreen) and config what the step is built with (a FavoritesStepConfig), as SuspendBlock 17 reads them.
 */
public class ActionHost {
    public Object callArgs;
    public Object screen;
    public Object config;
}
