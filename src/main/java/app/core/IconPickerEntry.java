package app.core;

import android.graphics.drawable.Drawable;

/**
 * An icon of the app icon picker's list that can be picked: the icon shown and what picking it
 * runs (for AppIconPickerItem's first entry, the app's icon in the pack's shape, TaskDispatcher 21).
 */
public final class IconPickerEntry implements PickerEntry {
    public final Drawable icon;
    public final Computation onPick;

    public IconPickerEntry(Drawable icon, Computation onPick) {
        this.icon = icon;
        this.onPick = onPick;
    }
}
