package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.DiffUtil;

import dralalio.launcher.R;

import java.util.Collections;
import java.util.List;

/**
 * The search screen's list (SearchScreen.adapter, the PageAdapter that the home screen's navigator
 * refreshes): its rows (ViewItems) as the screen sets or swaps them, the report of changed ranges
 * (callback) that goes to the list view, and the rows' click listener (the screen's focus owner, which
 * ClickActionHandler2 hands to a clicked row). No file shows which holder each row type gets: each row
 * gets a plain clickable holder over an empty frame, to which it binds (a guess); the media player's row (type 45)
 * gets the PlaybackViewHolder that it binds, a message card's row (type 42) the HomeTileTipHolder (this list is its
 * TileHost).
 */
public final class PageProvider extends PageAdapter implements TileHost {
    public final SearchScreen screen;
    public final DraftStore draftStore;
    public final EventDispatcher2 eventDispatcher;
    public final ItemBinder listener;
    public final Object tileConfig;
    /** The rows shown, in order; the screen replaces the list (submitList). */
    public List items = Collections.emptyList();
    /** Tells the list view which rows were inserted, removed or changed. */
    public final ItemRangeCallback callback = new ItemRangeCallback() {
        @Override
        public void onInserted(int position, int count) {
            notifyItemRangeInserted(position, count);
        }

        @Override
        public void onRemoved(int position, int count) {
            notifyItemRangeRemoved(position, count);
        }

        @Override
        public void onChanged(int position, int payload, int count) {
            notifyItemChanged(position, payload, count);
        }
    };

    public PageProvider(SearchScreen screen, DraftStore draftStore, EventDispatcher2 eventDispatcher, ItemBinder listener, Object tileConfig) {
        this.screen = screen;
        this.draftStore = draftStore;
        this.eventDispatcher = eventDispatcher;
        this.listener = listener;
        this.tileConfig = tileConfig;
    }

    /** The rows become newItems, and the list view is told the differences that diff found. */
    public void applyDiff(List newItems, DiffUtil.DiffResult diff) {
        this.items = newItems;
        diff.dispatchUpdatesTo(this);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return ((ViewItem) items.get(position)).type;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row;
        CoroutineScopeHolder holder;
        View clicked = null;
        if (viewType == 45) {
            // The media player's row (MediaHsiItem binds only a PlaybackViewHolder).
            row = LayoutInflater.from(parent.getContext()).inflate(R.layout.media_hsi_item, parent, false);
            holder = new PlaybackViewHolder(this, row);
        } else if (viewType == 42) {
            // A message card's row (FavoriteItem binds only a HomeTileTipHolder): a tap on its button is its click.
            HomeTileTipHolder tip = new HomeTileTipHolder(this, parent);
            holder = tip;
            row = tip.itemView;
            clicked = tip.button;
        } else {
            row = new FrameLayout(parent.getContext());
            row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new CoroutineScopeHolder(this, row, false);
        }
        // A click on the row is the row's click (ClickActionHandler2 9).
        (clicked != null ? clicked : row).setOnClickListener(new ClickActionHandler2(9, holder, this));
        // A long press is the row's long press, handed the list's event dispatcher (an app's details dialog).
        row.setOnLongClickListener(v -> {
            int position = holder.getAdapterPosition();
            return position != -1 && ((ViewItem) items.get(position)).onLongClick(eventDispatcher, holder, v);
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ((ViewItem) items.get(position)).bind((CoroutineScopeHolder) holder);
    }
}
