package app.core;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import dralalio.launcher.R;

/**
 * What stands in a widget's place while the widget is being restored (its provider had to be bound
 * again): an empty rounded box, like the placeholder of a host that does not listen yet.
 */
public final class MissingWidgetView extends FrameLayout implements ClockTileHost {
    public ClockTextParams widget;
    public WidgetViewHolder container;

    public MissingWidgetView(Context context) {
        super(context);
        setBackgroundResource(R.drawable.box_rounded_widget_deferred);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void attachView(View container) {
    }

    @Override
    public void applyStyle(ClockTextParams widget, WidgetViewHolder container) {
        this.widget = widget;
        this.container = container;
    }

    @Override
    public void refresh() {
    }
}
