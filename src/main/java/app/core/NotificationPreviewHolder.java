package app.core;

import android.view.View;
import android.widget.TextView;

/**
 * The row of a notification's preview in a list (ClickableItemHolder's "NPVh"): the summary views that
 * NotificationEntry.bindTitle fills, and the view whose clicks go to the item's click handler. ButtonViewHolder is
 * a dialog sheet's button row, another role.
 */
public final class NotificationPreviewHolder extends SummaryHolder {
    public final View clickView;

    public NotificationPreviewHolder(View itemView, TextView headerView, TextView titleView, TextView textView,
            View eventTimeContainer, TextView eventTimeView, View clickView) {
        super(itemView, headerView, titleView, textView, eventTimeContainer, eventTimeView);
        this.clickView = clickView;
    }
}
