package app.core;

/** The animation controller's dependencies, as the DI container builds them (ServiceFactory 21). */
public final class AnimationController {
    public final ActionDispatcher7 actionDispatcher7;
    public final AnimationSource animationSource;

    public AnimationController(ActionDispatcher7 actionDispatcher7, AnimationSource animationSource) {
        this.actionDispatcher7 = actionDispatcher7;
        this.animationSource = animationSource;
    }
}
