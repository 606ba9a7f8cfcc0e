package app.core;

import android.view.View;
import android.widget.TextView;

/**
 * The holder of the widget picker's app header row (WidgetsHeaderItem): the app's title (countLabel), the line
 * that counts its widgets and the summary below it (gone while there is none).
 */
public final class WidgetsViewHolder extends CoroutineScopeHolder {
    public final TextView countLabel;
    public final TextView textLabel;
    public final TextView summaryLabel;

    public WidgetsViewHolder(Object adapter, View view, TextView countLabel, TextView textLabel, TextView summaryLabel) {
        super(adapter, view, false);
        this.countLabel = countLabel;
        this.textLabel = textLabel;
        this.summaryLabel = summaryLabel;
    }

    /** Sets the row's text line (index 0, the only one; flags unused). */
    public static void bindText(WidgetsViewHolder holder, int index, CharSequence text, int flags) {
        holder.textLabel.setText(text);
    }

    public void bindSummary(CharSequence summary) {
        summaryLabel.setText(summary);
        summaryLabel.setVisibility(summary == null ? View.GONE : View.VISIBLE);
    }
}
