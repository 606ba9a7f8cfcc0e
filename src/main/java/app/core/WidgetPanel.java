package app.core;

import android.util.SparseArray;

/** The home screen's widget panel: its widget slots by position (LauncherActionCoroutine3 19 binds the pending ones). */
public final class WidgetPanel {
    public final SparseArray<Object> widgetViews = new SparseArray<>();
    /** The repository its widgets come from, and the factory of its events (4: open the widget picker); set by who builds the panel. */
    public WidgetRepository widgetRepository;
    public WidgetEventFactory eventFactory;
}
