package app.core;

/**
 * A click on a wallpaper category's row (view, item): kind 0 on the collapsed thumbnail expands the
 * category, kind 1 on the expanded header collapses it (WallpaperCollectionAdapter.setCategoryExpanded
 * with the category's key).
 */
public final class CategoryClickListener implements SuspendFunction {
    public final WallpaperCollectionAdapter adapter;
    public final int kind;

    public CategoryClickListener(WallpaperCollectionAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object view, Object item) {
        String key = kind == 0 ? ((SectionTile) item).wallpaper.category : ((WallpaperSectionHeader) item).key;
        adapter.setCategoryExpanded(key, kind == 0);
        return Unit.INSTANCE;
    }
}
