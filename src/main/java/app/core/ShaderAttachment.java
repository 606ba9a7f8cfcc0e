package app.core;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * A lifecycle that observers attach to: an animated view is paused, resumed and released with it,
 * a listener is dropped when it is destroyed. currentState follows the lifecycle's state.
 */
public class ShaderAttachment implements LifecycleEventObserver {

    public final Lifecycle lifecycle;
    public LifecycleState currentState;

    public ShaderAttachment(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        this.currentState = LifecycleState.valueOf(lifecycle.getCurrentState().name());
        lifecycle.addObserver(this);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        currentState = LifecycleState.valueOf(event.getTargetState().name());
    }

    public void addObserver(LifecycleObserver observer) {
        lifecycle.addObserver(observer);
    }

    public void removeObserver(LifecycleObserver observer) {
        lifecycle.removeObserver(observer);
    }

    /** Lets target follow this lifecycle (an AnimatedTarget pauses and resumes with it). */
    public void attach(LifecycleObserver target) {
        addObserver(target);
    }

    public void detach(LifecycleObserver target) {
        removeObserver(target);
    }
}
