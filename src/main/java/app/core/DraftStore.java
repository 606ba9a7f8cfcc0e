package app.core;

import android.view.View;

/**
 * The search list's item host (the container hands it out): it binds an item's own view and handles
 * clicks on a row's inner views. No file shows how; the implementation is not written yet.
 */
public abstract class DraftStore {
    /** Binds item to its view inside itemView (a bound item row, ShortcutAction2's type 3). */
    public abstract void bindItem(Object item, Object controller, ViewItem itemView, View view);

    /** Handles a click on view, an inner view of the row of app (AppWidgetItem.layoutId). */
    public abstract void onViewClick(Object app, Object binder, Object holder, View view);
}
