package app.core;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The app icon picker's list (AppIconPickerItem): the icon pack section's tiles (iconList, which the picker
 * sets all at once: its header, the pack in use, "more icon packs") followed by the picker's own entries
 * (tileBinder.iconList: the app's icon as the pack draws it, then a marker, shown as a divider). A tile's
 * click runs its action; an icon entry's click picks it. The header row keeps its layout's text (none shown). Made with the picker's activity, scope and icon
 * pack manager and the tile settings that the container hands out (SequenceSource).
 */
public final class TileSectionAdapter extends AbstractRecyclerAdapter<Object> {
    public final BaseActivity activity;
    public final CoroutineJob coroutineScope;
    public final IconPackDownloadManager iconPackDownloadManager;
    public final ThemeTarget settings;
    public final PackLoader packLoader;
    public final LauncherSettings launcherSettings;
    public final Marker5 views;
    public final Subscribable selectedPack;
    public final AnimationConfig errorReporter;
    public final AnimationSource animations;
    public final ValueHolder6 tileState;

    /** The icon pack section's tiles. */
    public final Rows iconList = new Rows();

    /** The picker's own entries, after the tiles. */
    public final TileBinder tileBinder = new TileBinder();

    public TileSectionAdapter(BaseActivity activity, CoroutineJob coroutineScope, IconPackDownloadManager iconPackDownloadManager,
                              ThemeTarget settings, PackLoader packLoader, LauncherSettings launcherSettings, Marker5 views,
                              Subscribable selectedPack, AnimationConfig errorReporter, AnimationSource animations,
                              ValueHolder6 tileState) {
        super(Object.class);
        this.activity = activity;
        this.coroutineScope = coroutineScope;
        this.iconPackDownloadManager = iconPackDownloadManager;
        this.settings = settings;
        this.packLoader = packLoader;
        this.launcherSettings = launcherSettings;
        this.views = views;
        this.selectedPack = selectedPack;
        this.errorReporter = errorReporter;
        this.animations = animations;
        this.tileState = tileState;
    }

    /** A list of the adapter's rows: a change shows at once. */
    public final class Rows extends ArrayList<Object> {
        /** Replaces the rows with rows. */
        public void setAll(Collection rows) {
            super.clear();
            super.addAll(rows);
            refresh();
        }

        @Override
        public boolean addAll(Collection rows) {
            boolean changed = super.addAll(rows);
            refresh();
            return changed;
        }
    }

    /** Holds the picker's own entries. */
    public final class TileBinder {
        public final Rows iconList = new Rows();
    }

    /** The rows as shown: the tiles, then the entries. */
    void refresh() {
        ArrayList<Object> rows = new ArrayList<>(iconList);
        rows.addAll(tileBinder.iconList);
        items = new ItemList(rows);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        if (item instanceof Prioritized) {
            return ((Prioritized) item).getLayoutRes();
        }
        return item instanceof IconPickerEntry ? R.layout.dialog_sheet_tile_no_selection_indicator : R.layout.dialog_sheet_tile_divider;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        View row = holder.itemView;
        if (item instanceof SheetTileItem) {
            SheetTileItem tile = (SheetTileItem) item;
            bindTile(row, tile.title, tile.icon);
            row.setOnClickListener(clicked -> tile.tileType.invoke(clicked));
        } else if (item instanceof IconPickerEntry) {
            IconPickerEntry entry = (IconPickerEntry) item;
            bindTile(row, null, entry.icon);
            row.setOnClickListener(clicked -> entry.onPick.compute());
        }
    }

    private static void bindTile(View row, CharSequence title, Drawable icon) {
        ImageView iconView = row.findViewById(R.id.icon_image_view);
        TextView titleView = row.findViewById(R.id.header_text_view);
        if (iconView != null) {
            iconView.setImageDrawable(icon);
        }
        if (titleView != null) {
            titleView.setText(title);
        }
    }
}
