package app.core;

import android.view.View;

/**
 * The search list's item host (the container hands it out): it binds an item's own view and handles
 * clicks on a row's inner views. No file shows how: binding leaves the row as its holder drew it, and a click on an
 * inner view does nothing more than the row's own click (a guess).
 */
public class DraftStore {
    /** Binds item to its view inside itemView (a bound item row, ShortcutAction2's type 3). */
    public void bindItem(Object item, Object controller, ViewItem itemView, View view) {
    }

    /** Handles a click on view, an inner view of the row of app (AppWidgetItem.layoutId). */
    public void onViewClick(Object app, Object binder, Object holder, View view) {
    }
}
