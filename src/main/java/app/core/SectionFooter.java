package app.core;

import dralalio.launcher.R;

/** The space after an expanded category of the wallpaper list (the key is the category's; "" before the trailing items). */
public final class SectionFooter extends SortableItem {

    public final String key;

    public SectionFooter(String key, SortKey sortKey) {
        super(sortKey.group, sortKey.position);
        this.key = key;
        this.sortIndex = sortKey;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.wallpaper_collection_category_spacer;
    }

    @Override
    public boolean isSameItem(Object other) {
        return other instanceof SectionFooter && key.equals(((SectionFooter) other).key);
    }
}
