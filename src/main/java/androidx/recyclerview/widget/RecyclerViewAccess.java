package androidx.recyclerview.widget;

import android.view.View;

/**
 * Reaches RecyclerView's package-private dispatchChildDetached for app.core.ContentHelper.removeChildAt,
 * which tells the adapter and the listeners that a child leaves before it is removed, and the smooth
 * scroller's jump and flinger scroll for app.core.ScrollActionPool.
 */
public final class RecyclerViewAccess {
    private RecyclerViewAccess() {
    }

    public static void dispatchChildDetached(RecyclerView recyclerView, View child) {
        recyclerView.dispatchChildDetached(child);
    }

    /** A smooth scroller's jump to its target position (app.core.ScrollActionPool.performScroll). */
    public static void jumpToPositionForSmoothScroller(RecyclerView recyclerView, int position) {
        recyclerView.jumpToPositionForSmoothScroller(position);
    }

    /** A smooth scroller's scroll by dx, dy over duration ms, run by the view's flinger (ScrollActionPool). */
    public static void flingerSmoothScrollBy(RecyclerView recyclerView, int dx, int dy, int duration, android.view.animation.Interpolator interpolator) {
        recyclerView.mViewFlinger.smoothScrollBy(dx, dy, duration, interpolator);
    }
}
