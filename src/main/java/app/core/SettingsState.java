package app.core;

/**
 * A mutable holder that a lambda and its owner share: the current {@link #value} of a setting being edited, the
 * {@link #state} an action left behind, or the {@link #view} that was inflated. It is a SettingsHolder that holds
 * no settings, as the long click of the screenshot overlay (LongClickHandler 0) takes it.
 */
public final class SettingsState extends SettingsHolder {
    public SettingsState() {
        super(null, null, null, null, null, null, null);
    }

    public Object value;
    public Object state;
    public Object view;
}
