package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.ui.RubberBandLayout;

/**
 * The calendar's row of weather tiles (HomeTilesAdapter's horizontal list): the list shows the tile factory's items
 * in the holders that the factory makes and follows the factory's changes; the scroll hint shows while more tiles
 * lie past the end of the row.
 */
public final class HorizontalTileBinder {
    public final RecyclerView view;
    public final ViewHolderFactoryBase<?> tileAdapter;
    public final AppCoroutineScope scope;
    public final RubberBandLayout rubberBandLayout;
    public final View scrollHint;
    public final AnimationSource scrollHost;

    public HorizontalTileBinder(RecyclerView view, ViewHolderFactoryBase<?> tileAdapter, AppCoroutineScope scope,
            RubberBandLayout rubberBandLayout, View scrollHint, AnimationSource scrollHost) {
        this.view = view;
        this.tileAdapter = tileAdapter;
        this.scope = scope;
        this.rubberBandLayout = rubberBandLayout;
        this.scrollHint = scrollHint;
        this.scrollHost = scrollHost;
        TileRowAdapter adapter = new TileRowAdapter(tileAdapter);
        view.setAdapter(adapter);
        tileAdapter.callback = new AdapterListUpdateCallback(adapter);
        // RecyclerView reports a scroll of 0 after each layout too, so the hint follows new items as well.
        view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                updateScrollHint();
            }
        });
        updateScrollHint();
    }

    /** Shows the hint while the row can still scroll towards its end. */
    public void updateScrollHint() {
        scrollHint.setVisibility(view.canScrollHorizontally(1) ? View.VISIBLE : View.INVISIBLE);
    }

    /** The row's adapter over the factory: an item's layout is its view type, its holder the factory's. */
    static final class TileRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final ViewHolderFactoryBase<?> factory;

        TileRowAdapter(ViewHolderFactoryBase<?> factory) {
            this.factory = factory;
        }

        @Override
        public int getItemCount() {
            return factory.items.size();
        }

        @Override
        public int getItemViewType(int position) {
            return ((Prioritized) factory.items.get(position)).getLayoutResId();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
            return factory.createHolder(itemView, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((ThemeItemHolder) holder).bind(factory.items.get(position));
        }
    }
}
