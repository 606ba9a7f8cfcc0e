package app.core;

import android.view.View;

/**
 * What sets up a widget row when it is made (WidgetViewHolder): first the row's callbacks, then its
 * listeners, each for the tile list's holder and the row's view.
 */
public interface WidgetBinder {
    void bindCallbacks(TileViewHolder2 holder, View itemView);

    void bindListeners(TileViewHolder2 holder, View itemView);
}
