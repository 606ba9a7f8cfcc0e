package app.core;

/**
 * What the highlight-favourites onboarding step's bindings are made with (DialogFlowLambda 1 hands
 * it to them): the search screen model (model) that SuspendBlock 5 switches back to before the flow
 * goes on. (Config is the remote configuration's listeners, another role.)
 */
public final class SplashStep {
    public final Object model;

    public SplashStep(Object model) {
        this.model = model;
    }
}
