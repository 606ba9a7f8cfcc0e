package app.core;

import android.graphics.drawable.Drawable;

/** A permission group as a user sees it: its icon (null when the group is unknown) and its label. */
public final class PermissionLabel {
    public final Drawable icon;
    public final CharSequence label;

    public PermissionLabel(Drawable icon, CharSequence label) {
        this.icon = icon;
        this.label = label;
    }
}
