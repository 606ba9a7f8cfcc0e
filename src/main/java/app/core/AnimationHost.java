package app.core;

import java.util.ArrayList;

/** The owner of the time-based {@link ItemAnimation}s that run on its view. */
public class AnimationHost {
    /** The animations that run here, made on the first one. */
    public ArrayList<ItemAnimation> animations;
    /** Animations that have ended and wait to be dropped. */
    public final ArrayList<ItemAnimation> pending = new ArrayList<>();
    /** The view that is redrawn while an animation runs. */
    public AnimatedView view;
}
