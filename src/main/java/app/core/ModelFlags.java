package app.core;

/** The switches of a JSON format that its setup turns on (ActionRunner.run; ActionHandler2 sets all three, ActionDispatcher5 only enabled). */
public final class ModelFlags {
    public boolean enabled;
    public boolean active;
    public boolean ready;
}
