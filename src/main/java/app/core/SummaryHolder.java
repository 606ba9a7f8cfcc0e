package app.core;

import android.view.View;
import android.widget.TextView;

/**
 * The views of a notification's summary: the app name, title, text, and the event time with its container; a list
 * row's holder over its root view (RowViewHolder, NotificationPreviewHolder).
 */
public class SummaryHolder extends ThemeItemHolder {

    public final TextView headerView;
    public final TextView titleView;
    public final TextView textView;
    public final View eventTimeContainer;
    public final TextView eventTimeView;

    public SummaryHolder(View itemView, TextView headerView, TextView titleView, TextView textView, View eventTimeContainer,
            TextView eventTimeView) {
        super(itemView);
        this.headerView = headerView;
        this.titleView = titleView;
        this.textView = textView;
        this.eventTimeContainer = eventTimeContainer;
        this.eventTimeView = eventTimeView;
    }
}
