package app.core;

import androidx.recyclerview.widget.RecyclerView;

/** A list's adapter that a posted refresh (EmojiTask 18) binds again in full. */
public abstract class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public static void refreshAdapter(Adapter<?> adapter) {
        adapter.notifyDataSetChanged();
    }
}
