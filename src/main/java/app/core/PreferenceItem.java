package app.core;

/**
 * A settings row with a switch over a stored boolean (its key): checked until the screen is built
 * again from defaultChecked; summaryOnRes is the summary while checked (-1: the summary stays), and
 * onChangeListener is asked before a flip of the switch (it answers whether the new state stands).
 */
public class PreferenceItem extends SwitchItem {
    public boolean defaultChecked;
    public int summaryOnRes = -1;
    public ChangeListener onChangeListener;

    public PreferenceItem(String key) {
        super(key);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /** The row shows its state again: a settings list reads checked when it binds the row, so nothing is kept here. */
    @Override
    public void refresh() {
    }
}
