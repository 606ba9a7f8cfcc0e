package app.core;

import android.view.View;
import android.widget.ImageView;

import dralalio.launcher.R;

/** The holder of one home screen tile, made by the tiles' host with the tile's view, type and flags. */
public class HomeTileHolder extends CoroutineScopeHolder {
    /** The tile's icon (icon_image_view), or null in a tile that shows none. */
    public final ImageView iconView;

    public HomeTileHolder(TileHost host, View view, int type, int flags) {
        super(host, view, false);
        this.iconView = view.findViewById(R.id.icon_image_view);
    }
}
