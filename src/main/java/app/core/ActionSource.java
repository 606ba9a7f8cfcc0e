package app.core;

/** An item that stands for an action, with the action's type and flags (ShortcutAction2). */
public interface ActionSource {
    int getActionType();

    int getFlags();
}
