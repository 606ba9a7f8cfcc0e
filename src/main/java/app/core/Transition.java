package app.core;

/**
 * One transition of a state machine's definition: what runs when its event arrives in a state
 * ({@link #action}) and what runs after it ({@link #sideEffect}), as a {@link TransitionBuilder}
 * left them.
 */
public class Transition {
    public final Object action;
    public final Object sideEffect;

    public Transition() {
        this(null, null);
    }

    public Transition(Object action, Object sideEffect) {
        this.action = action;
        this.sideEffect = sideEffect;
    }
}
