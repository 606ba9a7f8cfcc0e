package app.core;

import java.util.ArrayList;

/**
 * A node of the view-modifier tree that delegates to observers it starts and stops
 * (ViewStateController). shouldUseInsets says whether the node is attached, and so may read the
 * layout direction of its place in the tree; attachToParent and detachAnimation are its own hooks,
 * run when its chain attaches and detaches it.
 */
public abstract class ControllerBase extends AnimationEvaluator {
    public boolean shouldUseInsets;
    public final ArrayList<Object> observers = new ArrayList<>();

    public void startObserving(Object observer) {
        observers.add(observer);
    }

    public void unregister(Object observer) {
        observers.remove(observer);
    }

    @Override
    public void onAttach() {
        shouldUseInsets = true;
        attachToParent();
    }

    @Override
    public void onDetach() {
        detachAnimation();
        shouldUseInsets = false;
    }

    public void attachToParent() {
    }

    public void detachAnimation() {
    }
}
