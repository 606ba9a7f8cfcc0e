package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter whose rows are ViewItems, one per position: a click on a row goes to the item at
 * the holder's position with the adapter's listener (ClickActionHandler2 5).
 */
public abstract class ItemListAdapter extends PageAdapter {
    /** What the rows' clicks are handed (an ItemBinder). */
    public Object listener;
    public final List<ViewItem> items = new ArrayList<>();

    /** The item shown by holder, or null when the holder stands at no position of the list. */
    public ViewItem itemFor(CoroutineScopeHolder holder) {
        int position = holder.getAdapterPosition();
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
