package app.core;

import java.util.ArrayList;

/**
 * The wallpapers picked in the wallpaper collection (WallpaperCollectionActivity.selection): their ids in the order
 * they were picked. setSelected marks or unmarks one; the list is replaced rather than changed, so a caller walking
 * selectedIds while it unmarks them (WallpaperDialogStep 0) walks the list as it was.
 */
public final class WallpaperSelection {
    public ArrayList<String> selectedIds = new ArrayList<>();

    public void setSelected(String id, boolean selected) {
        ArrayList<String> ids = new ArrayList<>(selectedIds);
        ids.remove(id);
        if (selected) {
            ids.add(id);
        }
        selectedIds = ids;
    }
}
