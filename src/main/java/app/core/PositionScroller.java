package app.core;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

/**
 * Works out where a dragged child goes: its offsets while a pointer drags it, and the position
 * of an edge it is flung to.
 */
public abstract class PositionScroller {
    public final Context context;

    public PositionScroller(Context context) {
        this.context = context;
    }

    public abstract int getHorizontalOffset(View child, int pointerId);

    public abstract int getVerticalOffset(View child, int pointerId);

    public abstract PointF getEdgePosition(int dragEdges);
}
