package app.core;

import java.util.ArrayList;

/** A spring animation of a {@link FloatHolder}: its spring, whether it runs, and its update listeners. */
public final class SpringAnimator {
    public final FloatHolder holder;
    public SpringSettings spring;
    public boolean running;
    public final ArrayList updateListeners = new ArrayList();

    public SpringAnimator(FloatHolder holder) {
        this.holder = holder;
    }
}
