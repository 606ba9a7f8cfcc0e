package app.core;

/**
 * A settings row with a switch: ActionLambda case 0 stores the switch's new state in checked and
 * then has the row refresh itself to show it.
 */
public abstract class SwitchItem extends MenuItemHolder {
    public boolean checked;

    public SwitchItem(String key) {
        super(key);
    }

    public abstract void refresh();
}
