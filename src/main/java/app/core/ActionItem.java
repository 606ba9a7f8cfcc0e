package app.core;

import dralalio.launcher.R;

/**
 * A row that does something when it is clicked (a button in a list, a sheet or the clock's
 * calendar): its icon and label, the kind of row it is, whether it is enabled, and its click.
 */
public class ActionItem implements Prioritized {
    public final int iconResId;
    public final int kind;
    public final CharSequence label;
    public final boolean enabled;
    /** What a click does; null for a row that only shows. */
    public Click handler;

    public ActionItem(int iconResId, int kind, CharSequence label, boolean enabled) {
        this.iconResId = iconResId;
        this.kind = kind;
        this.label = label;
        this.enabled = enabled;
    }

    /** What a click on the row does. */
    public interface Click {
        void onClick();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.calendar_tile_button;
    }

    /** Rows keep the order they are listed in. */
    @Override
    public int compareTo(Object other) {
        return 0;
    }

    @Override
    public boolean isSameItem(Object other) {
        return other instanceof ActionItem && ((ActionItem) other).iconResId == iconResId
                && String.valueOf(((ActionItem) other).label).equals(String.valueOf(label));
    }

    @Override
    public boolean sameContentAs(Object other) {
        return isSameItem(other) && ((ActionItem) other).kind == kind && ((ActionItem) other).enabled == enabled;
    }
}
