package app.core;

import android.view.View;

/** The holder of one home screen tile, made by the tiles' host with the tile's view, type and flags. */
public class HomeTileHolder extends CoroutineScopeHolder {
    public HomeTileHolder(TileHost host, View view, int type, int flags) {
        super(host, view, false);
    }
}
