package app.core;

import android.content.Context;

/** A slot of the home screen that shows a widget: its context and the widget manager it asks about widgets. */
public class WidgetSlot {
    public final Context context;
    public final Object widgetManager;

    public WidgetSlot(Context context, Object widgetManager) {
        this.context = context;
        this.widgetManager = widgetManager;
    }
}
