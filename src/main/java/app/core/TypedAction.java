package app.core;

/**
 * A lambda class built with a kind and what it captured: kind 4 is the advanced settings' backup row's action (target
 * the screen). No file shows its body, so it holds what it was made with.
 */
public final class TypedAction {
    public final int kind;
    public final Object target;

    public TypedAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
