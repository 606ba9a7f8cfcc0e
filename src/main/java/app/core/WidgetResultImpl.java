package app.core;

import android.appwidget.AppWidgetProviderInfo;

/**
 * Sizes a restored widget (DispatchTask, the widget restore) in the home layout's cells, whose insets and gravity
 * (LayoutStore) it is made with: the provider's own target size in cells (one cell where it gives none) and its
 * resize mode.
 */
public final class WidgetResultImpl {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;
    public final int gravity;

    public WidgetResultImpl(int left, int top, int right, int bottom, int gravity) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.gravity = gravity;
    }

    public WidgetResult build(AppWidgetProviderInfo info, int appWidgetId, int flags) {
        WidgetResult result = new WidgetResult();
        result.appWidgetId = appWidgetId;
        result.widthCells = Math.max(1, info.targetCellWidth);
        result.heightCells = Math.max(1, info.targetCellHeight);
        result.resizeMode = info.resizeMode;
        return result;
    }
}
