package androidx.coordinatorlayout.widget;

import android.view.ViewGroup;

/**
 * Reaches CoordinatorLayout's package-private onChildViewsChanged and the hierarchy listener that its
 * setOnHierarchyChangeListener keeps, for app.core.CoordinatorPreDrawListener and
 * app.core.CoordinatorHierarchyListener.
 */
public final class CoordinatorLayoutAccess {
    private CoordinatorLayoutAccess() {
    }

    public static void onChildViewsChanged(CoordinatorLayout layout, int type) {
        layout.onChildViewsChanged(type);
    }

    public static ViewGroup.OnHierarchyChangeListener hierarchyListener(CoordinatorLayout layout) {
        return layout.mOnHierarchyChangeListener;
    }
}
