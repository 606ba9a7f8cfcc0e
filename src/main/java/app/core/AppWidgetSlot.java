package app.core;

import android.content.Context;

/** A widget slot that holds an app widget: whether it is attached to the screen, and its widget's binding. */
public class AppWidgetSlot extends WidgetSlot {
    public boolean isAttached;
    public Object widget;

    public AppWidgetSlot(Context context, Object widgetManager) {
        super(context, widgetManager);
    }
}
