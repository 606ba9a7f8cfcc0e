/*
 * List header item for one app's widgets. bind fills a WidgetsViewHolder with the title, a
 * pluralised widget count and the summary. A click hands the item itself to the listener.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import dralalio.launcher.R;

import java.util.List;

public final class WidgetsHeaderItem extends BaseItem {
    public final Context context;
    public final ActionFunction listener;
    public final PackageKey spec;
    public final List widgets;

    public WidgetsHeaderItem(ActionFunction listener, AppEntry entry, List list, IconSource iconSource, Context context) {
        super(entry, iconSource);
        this.listener = listener;
        this.widgets = list;
        this.context = context;
        this.spec = entry.info;
    }

    @Override
    public final void onClick(ItemBinder event, CoroutineScopeHolder holder, View view) {
        ActionFunction action = this.listener;
        // With a null listener, clicks do nothing.
        if (action != null) {
            action.invoke(this);
        }
    }

    @Override
    public final void bind(CoroutineScopeHolder holder) {
        if (holder instanceof WidgetsViewHolder) {
            WidgetsViewHolder viewHolder = (WidgetsViewHolder) holder;
            viewHolder.countLabel.setText(this.title);
            Resources resources = this.context.getResources();
            Object[] objArr = new Object[1];
            List list = this.widgets;
            int size = list.size();
            objArr[0] = Integer.valueOf(list.size());
            // The list size both picks the plural form and is the formatted value, so three
            // widgets use the plural text for quantity 3.
            WidgetsViewHolder.bindText(viewHolder, 0, resources.getQuantityString(R.plurals.widgets_amount, size, objArr), 13);
            viewHolder.bindSummary(this.summary);
            return;
        }
        // A holder of any other type is not bound; control reaches a precondition call with a
        // failure message instead.
        Preconditions.checkArgument("Failed requirement.");
    }
}
