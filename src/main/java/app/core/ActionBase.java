package app.core;

/** An action run for its owner (RefreshableAction): execute does the action's work. */
public abstract class ActionBase {
    public final Object owner;

    public ActionBase(Object owner) {
        this.owner = owner;
    }

    public abstract void execute();
}
