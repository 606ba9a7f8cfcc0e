package app.core;

import android.util.SparseArray;

import java.util.ArrayDeque;

/**
 * The preview tiles that theme cards let go of, kept by their key (the card's view type and the style's variant) for
 * the next card that needs a tile of that key.
 */
public final class PreviewTilePool {
    private final SparseArray<ArrayDeque<HomeTileBase>> tiles = new SparseArray<>();

    /** A kept tile of the key, or null when there is none. */
    public HomeTileBase obtain(int key) {
        ArrayDeque<HomeTileBase> kept = tiles.get(key);
        return kept == null ? null : kept.poll();
    }

    public void recycle(HomeTileBase tile) {
        ArrayDeque<HomeTileBase> kept = tiles.get(tile.id);
        if (kept == null) {
            kept = new ArrayDeque<>();
            tiles.put(tile.id, kept);
        }
        kept.add(tile);
    }
}
