package app.core;

import android.view.View;

import dralalio.launcher.R;

/**
 * A row that does something when it is clicked (a button in a list, a sheet or the clock's
 * calendar), one row of a list: its icon and label, the kind of row it is (its type), whether it is
 * enabled, and its click.
 */
public class ActionItem extends ViewItem implements Prioritized, ListElement {
    public final int iconResId;
    public final int kind;
    public final CharSequence label;
    public final boolean enabled;
    /** What a click does; null for a row that only shows. */
    public Click handler;

    public ActionItem(int iconResId, int kind, CharSequence label, boolean enabled) {
        super(kind);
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

    /** Shows the row's icon and label in its layout, in the list's row (PageProvider's rows start empty). */
    @Override
    public void bind(CoroutineScopeHolder holder) {
        super.bind(holder);
        android.view.ViewGroup row = (android.view.ViewGroup) holder.view;
        row.removeAllViews();
        View view = android.view.LayoutInflater.from(row.getContext()).inflate(getLayoutResId(), row, false);
        if (iconResId != 0) ((android.widget.ImageView) view.findViewById(R.id.icon_image_view)).setImageResource(iconResId);
        ((android.widget.TextView) view.findViewById(R.id.header_text_view)).setText(label);
        row.addView(view);
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void onClick(ItemBinder listener, CoroutineScopeHolder holder, View view) {
        if (handler != null) {
            handler.onClick();
        }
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
