package app.core;

/**
 * A mutable holder that a lambda and its owner share: the current {@link #value} of a setting being edited, the
 * {@link #state} an action left behind, or the view that was inflated ({@link #getView}). It is a SettingsHolder
 * that holds no settings, as the long click of the screenshot overlay (LongClickHandler 0) takes it; the view is
 * the holder's current element, which that click's fade (HomeLaunchCoroutine 11) reads.
 */
public final class SettingsState extends SettingsHolder implements java.io.Serializable {
    public SettingsState() {
        super(null, null, null, null, null, null, null);
    }

    public Object state;

    public Object getView() {
        return current;
    }

    public void setView(Object view) {
        current = view;
    }
}
