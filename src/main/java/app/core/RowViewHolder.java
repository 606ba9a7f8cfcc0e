package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of an expanded notification row: the row, its icons, the summary part (app name, title,
 * text and the event time, which NotificationEntry.bindSummary fills for rows and summaries alike),
 * the conversation's messages, and the chips of its actions and reply choices.
 */
public class RowViewHolder extends SummaryHolder {

    public final View rootView;
    public final ImageView iconView;
    public final ImageView secondaryIconView;
    public final ViewGroup conversationContainer;
    public final ViewGroup chipGroup;

    public RowViewHolder(View rootView, ImageView iconView, ImageView secondaryIconView, TextView headerView,
            TextView titleView, TextView textView, View eventTimeContainer, TextView eventTimeView,
            ViewGroup conversationContainer, ViewGroup chipGroup) {
        super(rootView, headerView, titleView, textView, eventTimeContainer, eventTimeView);
        this.rootView = rootView;
        this.iconView = iconView;
        this.secondaryIconView = secondaryIconView;
        this.conversationContainer = conversationContainer;
        this.chipGroup = chipGroup;
    }
}
