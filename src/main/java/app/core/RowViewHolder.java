package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of an expanded notification row: the row, its icons, app name, title and text, the
 * conversation's messages, and the chips of its actions and reply choices.
 */
public class RowViewHolder {

    public final View rootView;
    public final ImageView iconView;
    public final ImageView secondaryIconView;
    public final TextView headerView;
    public final TextView titleView;
    public final TextView textView;
    public final ViewGroup conversationContainer;
    public final ViewGroup chipGroup;

    public RowViewHolder(View rootView, ImageView iconView, ImageView secondaryIconView, TextView headerView,
            TextView titleView, TextView textView, ViewGroup conversationContainer, ViewGroup chipGroup) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.secondaryIconView = secondaryIconView;
        this.headerView = headerView;
        this.titleView = titleView;
        this.textView = textView;
        this.conversationContainer = conversationContainer;
        this.chipGroup = chipGroup;
    }
}
