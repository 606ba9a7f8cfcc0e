package androidx.recyclerview.widget;

import android.view.View;

/**
 * Reaches RecyclerView's package-private dispatchChildDetached for app.core.ContentHelper.removeChildAt,
 * which tells the adapter and the listeners that a child leaves before it is removed.
 */
public final class RecyclerViewAccess {
    private RecyclerViewAccess() {
    }

    public static void dispatchChildDetached(RecyclerView recyclerView, View child) {
        recyclerView.dispatchChildDetached(child);
    }
}
