package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The view holder of the app's lists; the adapters' factories hand out its subclasses. */
public abstract class ThemeItemHolder extends RecyclerView.ViewHolder {
    public ThemeItemHolder(View itemView) {
        super(itemView);
    }
}
