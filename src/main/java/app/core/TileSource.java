package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The custom icon tiles of the icon dialog's row (IconDialogAdapterFactory): they stand after the row's
 * first offset rows. update shows the given tiles; remove shows the one empty tile in their place (no
 * custom icon: the restricted or the edit tile).
 */
public final class TileSource {
    public final AbstractRecyclerAdapter adapter;
    public final int offset;

    public TileSource(AbstractRecyclerAdapter adapter, int offset) {
        this.adapter = adapter;
        this.offset = offset;
    }

    public void update(List tiles) {
        ArrayList rows = new ArrayList(adapter.items.subList(0, Math.min(offset, adapter.items.size())));
        rows.addAll(tiles);
        adapter.differ.submitList(rows);
    }

    public void remove(ListItem emptyTile) {
        ArrayList tiles = new ArrayList();
        tiles.add(emptyTile);
        update(tiles);
    }
}
