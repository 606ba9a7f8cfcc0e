package app.core;

import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/** The themes list's paging: one theme card a page (androidx PagerSnapHelper), under the names its scroll listener uses. */
public final class ThemeSnapHelper extends PagerSnapHelper implements SnapViewFinder {
    /** How far view is from its snapped place, x then y. */
    public int[] distanceToSnap(RecyclerView.LayoutManager layoutManager, View view) {
        return calculateDistanceToFinalSnap(layoutManager, view);
    }

    /** The list's measures along its horizontal axis. */
    public AxisMeasure measureHelper(RecyclerView.LayoutManager layoutManager) {
        return new AxisMeasure(OrientationHelper.createHorizontalHelper(layoutManager));
    }
}
