package app.core;

/**
 * What the container hands to the overlay screens that an activity shows over its content (sheets,
 * dialogs, tips, the bubble conversation): the screen host whose screens they show and close, the
 * holder of the callback that their results go to, and the haptics of their controls.
 */
public final class BubbleRenderer {
    public final ActionDispatcher7 screens;
    public final CallbackHolder callbacks;
    public final AnimationSource haptics;

    public BubbleRenderer(ActionDispatcher7 screens, CallbackHolder callbacks, AnimationSource haptics) {
        this.screens = screens;
        this.callbacks = callbacks;
        this.haptics = haptics;
    }
}
