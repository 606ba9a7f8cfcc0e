/*
 * A drag scroller that never moves: both offsets are zero for every child and pointer, and no edge
 * position exists.
 */
package app.core;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

public final class NoOpDragCallback extends PositionScroller {

    public NoOpDragCallback(Context context) {
        super(context);
    }

    @Override
    public final int getHorizontalOffset(View child, int pointerId) {
        return 0;
    }

    @Override
    public final int getVerticalOffset(View child, int pointerId) {
        return 0;
    }

    @Override
    public final PointF getEdgePosition(int dragEdges) {
        // Callers get null rather than a point, so they must handle the missing position.
        return null;
    }
}
