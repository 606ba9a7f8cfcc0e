/*
 * Tells a GridLayoutManager how many columns each adapter position spans, either for a paged item
 * list or for a wallpaper collection screen, with kind choosing between the two. The source and
 * the layout manager are cast to the concrete types that kind expects, so a source that does not
 * match its kind fails with ClassCastException when a span is requested.
 */
package app.core;

import androidx.recyclerview.widget.GridLayoutManager;

import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;
import dralalio.launcher.theming.wallpapers.WallpaperLayoutManager;
import dralalio.launcher.ui.HomeIconPackGridLayoutManager;
import dralalio.launcher.util.SwitchCaseException;

public final class WallpaperSpanSizeLookup extends AppCatalogHandle {
    public final int kind;
    public final GridLayoutManager layoutManager;
    public final Object source;

    /**
     * A kind of 0 expects a PageProvider source and a HomeIconPackGridLayoutManager; any other
     * value expects a WallpaperCollectionActivity and a WallpaperLayoutManager.
     */
    public WallpaperSpanSizeLookup(Object obj, GridLayoutManager gridLayoutManager, int i) {
        super(5);
        this.kind = i;
        this.source = obj;
        this.layoutManager = gridLayoutManager;
    }

    @Override
    public final int getSpanSize(int i) {
        int i2 = this.kind;
        ViewHolderFactoryBase fallbackAdapter = null;
        GridLayoutManager gridLayoutManager = this.layoutManager;
        Object obj = this.source;
        switch (i2) {
            case 0:
                // With a span count of 4, a full-span item returns 4 and any other item returns 1.
                ViewItem viewItem = (ViewItem) ((PageProvider) obj).items.get(i);
                if (!viewItem.isFullSpan()) {
                    return 1;
                }
                HomeIconPackGridLayoutManager homeIconPackGridLayoutManager = (HomeIconPackGridLayoutManager) gridLayoutManager;
                return homeIconPackGridLayoutManager.spanCount;
            default:
                ViewHolderFactoryBase viewHolderFactoryBase = ((WallpaperCollectionActivity) obj).adapter;
                if (viewHolderFactoryBase == null) {
                    viewHolderFactoryBase = null;
                }
                ListItem listItem = (ListItem) viewHolderFactoryBase.items.get(i);
                // A header fills the whole row; tile items each take a single column.
                if (listItem instanceof WallpaperHeaderItem) {
                    return ((WallpaperLayoutManager) gridLayoutManager).spanCount;
                }
                if (listItem instanceof WallpaperTileItem) {
                    return 1;
                }
                // These five item types also fill a whole row, the same as headers.
                if ((listItem instanceof WallpaperGridItem) || (listItem instanceof WallpaperCategoryItem) || (listItem instanceof WallpaperPreviewItem) || (listItem instanceof WallpaperEmptyItem) || (listItem instanceof WallpaperActionItem)) {
                    return ((WallpaperLayoutManager) gridLayoutManager).spanCount;
                }
                ViewHolderFactoryBase viewHolderFactoryBase2 = ((WallpaperCollectionActivity) obj).adapter;
                if (viewHolderFactoryBase2 != null) {
                    fallbackAdapter = viewHolderFactoryBase2;
                }
                // Any item type not matched above ends the lookup with a SwitchCaseException that
                // carries the item's class.
                throw new SwitchCaseException(((ListItem) fallbackAdapter.items.get(i)).getClass());
        }
    }
}
