package app.core;

import android.view.View;

/**
 * A dialog sheet's own content row (a ContentView's layout): binding hands the sheet and the row's
 * view to the content's callback, as dialog content callbacks take them.
 */
public final class CustomViewHolder extends ThemeItemHolder {
    public final DialogSheetAdapter adapter;

    public CustomViewHolder(DialogSheetAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }

    public final void bind(ContentView item) {
        item.content.invoke(adapter.sheetTextStyle, itemView);
    }
}
