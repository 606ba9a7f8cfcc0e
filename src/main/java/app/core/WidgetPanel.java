package app.core;

import android.util.SparseArray;

/** The home screen's widget panel: its widget slots by position (LauncherActionCoroutine3 19 binds the pending ones). */
public final class WidgetPanel {
    public final SparseArray<Object> widgetViews = new SparseArray<>();
}
