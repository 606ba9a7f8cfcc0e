package app.core;

/** An action that carries a flag and the state it acts on; id tells which one. */
public final class ToggleContinuation {
    public final boolean enabled;
    public final Object target;
    public final int id;

    public ToggleContinuation(boolean enabled, Object target, int id) {
        this.enabled = enabled;
        this.target = target;
        this.id = id;
    }
}
