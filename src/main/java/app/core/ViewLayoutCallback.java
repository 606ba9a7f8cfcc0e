/*
 * Callback contract for view events: a child added, a drop check, measurement, removal and
 * scrolling; scroll events also carry an int[] named consumed and a type code.
 */
package app.core;

import android.view.View;

public interface ViewLayoutCallback {
    void onChildAdded(int parentHashCode, int childHashCode, View parent, View child);

    boolean canDrop(int x, int y, View child, View target);

    void onViewMeasured(View view, int widthSpec, int heightSpec, int currentWidth, int currentHeight, int maxHeight);

    void onViewRemoved(View view, int direction);

    void onViewScrolled(View view, int scrollX, int scrollY, int[] consumed, int type);
}
