/*
 * Holds one launcher entry with an id, name, title and optional icon resource, and defines
 * equality by name and icon alone.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class LauncherItem {
    public final long id;
    public final String name;
    public final String title;
    public final Integer iconResId;

    public static final LauncherItemCompanion Companion = new LauncherItemCompanion();

    public LauncherItem(long id, String name, String title, Integer iconResId) {
        this.id = id;
        this.name = name;
        this.title = title;
        this.iconResId = iconResId;
    }

    public final Drawable loadIcon(Context context) {
        // iconResId is unboxed here, so it must be non-null; a value of 0 means no icon and yields
        // null.
        int i = iconResId;
        if (i == 0) return null;
        return context.getDrawable(i);
    }

    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof LauncherItem))
            return false;
        LauncherItem other = (LauncherItem) obj;
        String str = other.name;
        // id and title are ignored, so two items that differ only there are equal.
        return this.name.equals(str) && this.iconResId.equals(other.iconResId);
    }

    public final int hashCode() {
        int result = name.hashCode();
        // Combines the same two fields as equals: a name hash h and icon 5 give 31h + 5.
        return iconResId.intValue() + result * 31;
    }
}
