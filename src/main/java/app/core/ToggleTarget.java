package app.core;

/**
 * The scope that a dialog's buttons and toggles run in (a DialogScope); click handlers and
 * suspend blocks of dialogs receive it.
 */
public class ToggleTarget extends DialogScope {

    public ToggleTarget(ThemedContext context) {
        super(context);
    }
}
