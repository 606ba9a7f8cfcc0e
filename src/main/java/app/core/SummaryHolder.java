package app.core;

import android.view.View;
import android.widget.TextView;

/** The views of a notification's summary: the app name, title, text, and the event time with its container. */
public class SummaryHolder {

    public final TextView headerView;
    public final TextView titleView;
    public final TextView textView;
    public final View eventTimeContainer;
    public final TextView eventTimeView;

    public SummaryHolder(TextView headerView, TextView titleView, TextView textView, View eventTimeContainer,
            TextView eventTimeView) {
        this.headerView = headerView;
        this.titleView = titleView;
        this.textView = textView;
        this.eventTimeContainer = eventTimeContainer;
        this.eventTimeView = eventTimeView;
    }
}
