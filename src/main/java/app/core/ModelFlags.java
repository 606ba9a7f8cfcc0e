package app.core;

/** Three switches of a model that its setup turns on (ActionHandler2 sets all three, ActionDispatcher5 only enabled). */
public final class ModelFlags {
    public boolean enabled;
    public boolean active;
    public boolean ready;
}
