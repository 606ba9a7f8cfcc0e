package app.core;

import android.view.View;

import dralalio.launcher.R;

/**
 * The icon dialog's list page as ViewActionDispatcher 13 binds it: the page view and its list (the view's
 * recycler_view, or the view itself when it is the list).
 */
public final class IconListBinding {
    public final View root;
    public final View recyclerView;

    public IconListBinding(View root) {
        this.root = root;
        View list = root.findViewById(R.id.recycler_view);
        this.recyclerView = list != null ? list : root;
    }
}
