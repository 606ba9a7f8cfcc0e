package app.core;

/** A slot that a search may stop at; only an enabled one is taken (SlotCallback kind 1). */
public final class Selection {
    public final boolean enabled;

    public Selection(boolean enabled) {
        this.enabled = enabled;
    }
}
