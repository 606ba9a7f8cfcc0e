package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Base of the app's list item holders: RecyclerView's ViewHolder. */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /** A holder made for the adapter that owns it; neither the adapter nor the sticky flag is kept here. */
    public BaseViewHolder(Object adapter, View itemView, boolean stickyHeader) {
        super(itemView);
    }
}
