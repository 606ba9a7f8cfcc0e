package app.core;

/**
 * What the search screen builds its favorites onboarding step from (SearchScreen.startTransition): the step's
 * dependencies, as FavoritesOnboardingStep's constructor takes them after its listener.
 */
public final class TransitionArgs {
    public final ItemFactory transitionIn;
    public final AppConfig2 transitionOut;
    public final SectionHost enterAnimation;
    public final BubbleDataSource exitAnimation;
    public final WidgetCreator duration;

    public TransitionArgs(ItemFactory transitionIn, AppConfig2 transitionOut, SectionHost enterAnimation,
                          BubbleDataSource exitAnimation, WidgetCreator duration) {
        this.transitionIn = transitionIn;
        this.transitionOut = transitionOut;
        this.enterAnimation = enterAnimation;
        this.exitAnimation = exitAnimation;
        this.duration = duration;
    }
}
