package app.core;

/** Collects a transition's action and side effect before the {@link Transition} is made from them; both start unset. */
public final class TransitionBuilder {
    public Object action;
    public Object sideEffect;
}
