package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Layout of list rows whose size follows their list. */
public final class ViewHolderLayouts {
    private ViewHolderLayouts() {
    }

    /** The list changed its width: the holder's row is laid out again against the new width. */
    public static void onParentLayoutChanged(RecyclerView.ViewHolder holder, RecyclerView parent) {
        View row = holder.itemView;
        row.requestLayout();
    }
}
