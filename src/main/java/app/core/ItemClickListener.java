package app.core;

import android.view.View;

/** Hears a click on an item's view (ClickInvoker hands each click of a row on). */
public interface ItemClickListener {
    void onItemClick(ItemViewHolder holder, View view);
}
