package app.core;

/**
 * A mutable holder that a lambda and its owner share: the current {@link #value} of a setting being edited, the
 * {@link #state} an action left behind, or the {@link #view} that was inflated.
 */
public final class SettingsState {
    public Object value;
    public Object state;
    public Object view;
    /** The coordinates entered in the fixed weather location dialog once both parse (ThemeUpdateContinuation 1). */
    public SavedValue savedValue;
}
