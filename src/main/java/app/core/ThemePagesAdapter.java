package app.core;

import android.view.ViewGroup;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The themes list's adapter over its card factory (ThemePreviewAdapter): a card's view type is its theme's mode, its
 * holder the factory's, and the list follows the factory's items.
 */
public final class ThemePagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ViewHolderFactoryBase<?> factory;

    public ThemePagesAdapter(ViewHolderFactoryBase<?> factory) {
        this.factory = factory;
        factory.callback = new AdapterListUpdateCallback(this);
    }

    @Override
    public int getItemCount() {
        return factory.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return factory.getItemViewType((Prioritized) factory.items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return factory.createViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ThemeItemHolder) holder).bind(factory.items.get(position));
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        ((ThemeItemHolder) holder).unbind();
    }
}
