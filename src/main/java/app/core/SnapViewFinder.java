package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A snap helper as its callers name it: the view that the list snaps to (androidx SnapHelper.findSnapView). */
public interface SnapViewFinder {
    View findSnapView(RecyclerView.LayoutManager layoutManager);
}
