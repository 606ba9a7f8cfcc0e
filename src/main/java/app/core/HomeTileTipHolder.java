/*
 * Holds the views of an inflated home tile tip layout. The constructor looks up the container,
 * swipe container and button once. The SwipeableHolder accessors then return those views along
 * with dismiss and swipe flags that are always true.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dralalio.launcher.R;

public final class HomeTileTipHolder extends HomeTileHolder implements SwipeableHolder {
    public final View container;
    public final boolean dismissible;
    public final View swipeContainer;
    public final boolean swipeEnabled;
    public final TextView button;

    public HomeTileTipHolder(TileHost tileHost, ViewGroup viewGroup) {
        super(tileHost, CoordinateUtil.inflate(viewGroup, R.layout.home_tile_tip), 2, 24);
        View view = this.itemView;
        this.container = view.findViewById(R.id.container);
        this.swipeContainer = view.findViewById(R.id.swipe_container);
        this.dismissible = true;
        this.swipeEnabled = true;
        View findViewById = view.findViewById(R.id.button);
        TextView textView = (TextView) findViewById;
        // underline the button text
        textView.setPaintFlags(textView.getPaintFlags() | 8);
        // The same view is cast again, so button and textView refer to one TextView.
        this.button = (TextView) findViewById;
    }

    @Override
    public final View getContainer() {
        return this.container;
    }

    @Override
    public final boolean isDismissible() {
        return this.dismissible;
    }

    @Override
    public final boolean isSwipeEnabled() {
        return this.swipeEnabled;
    }

    @Override
    public final View getSwipeContainer() {
        return this.swipeContainer;
    }

    @Override
    public final String toString() {
        super.toString();
        // Every instance returns this same constant text, whatever its state.
        return "Tvh{Aivh(t=***)}";
    }
}
