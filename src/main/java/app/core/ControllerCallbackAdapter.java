/*
 * Forwards each frame notification to the wrapped ActionFunction, passing the FrameInfo unchanged
 * to controller.invoke.
 */
package app.core;

public final class ControllerCallbackAdapter extends AnimationEvaluator implements FrameListener {
    public final ActionFunction controller;

    public ControllerCallbackAdapter(ActionFunction controller) {
        this.controller = controller;
    }

    @Override
    public final void onFrame(FrameInfo frameInfo) {
        controller.invoke(frameInfo);
    }
}
