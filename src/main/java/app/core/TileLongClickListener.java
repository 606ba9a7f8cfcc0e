package app.core;

import android.view.View;

/**
 * A long click on a home tile's part (AtAGlanceMinimalistTile: kind 0 the clock, 1 the event line). No file shows what
 * it opens (a guess, BRIEF decision 5): the click is left to the views under it.
 */
public final class TileLongClickListener implements View.OnLongClickListener {
    public final HomeTileBase tile;
    public final int kind;

    public TileLongClickListener(HomeTileBase tile, int kind) {
        this.tile = tile;
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View view) {
        return false;
    }
}
