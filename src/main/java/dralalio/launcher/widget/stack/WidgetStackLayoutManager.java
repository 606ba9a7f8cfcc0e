package dralalio.launcher.widget.stack;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.core.WidgetStackController;
import app.core.WidgetStackLayout;

/**
 * Shows one widget of a stack at a time, filling the stack's bounds at the given scale; the
 * controller side picks which one.
 */
public class WidgetStackLayoutManager extends RecyclerView.LayoutManager implements WidgetStackLayout, WidgetStackController {
    public final float scale;
    private int currentPosition;

    public WidgetStackLayoutManager(float scale) {
        this.scale = scale;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        if (count == 0) {
            return;
        }
        if (currentPosition >= count) {
            currentPosition = count - 1;
        }
        View child = recycler.getViewForPosition(currentPosition);
        addView(child);
        measureChildWithMargins(child, 0, 0);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        layoutDecoratedWithMargins(child, getPaddingLeft(), getPaddingTop(), getPaddingLeft() + width, getPaddingTop() + height);
        child.setScaleX(scale);
        child.setScaleY(scale);
    }

    /** Shows the widget at the given position in place of the current one. */
    @Override
    public void scrollToPosition(int position) {
        if (position < 0 || position == currentPosition) {
            return;
        }
        currentPosition = position;
        requestLayout();
    }
}
