package app.core;

import androidx.recyclerview.widget.RecyclerView;

/** A snapping list (ThemeScrollListener kind 1): its snap helper, target (a SnapViewFinder), and its list's layout. */
public final class SnapTracker {
    public final Object target;
    public final RecyclerView list;

    public SnapTracker(Object target, RecyclerView list) {
        this.target = target;
        this.list = list;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return list.getLayoutManager();
    }
}
