package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;

/** A tile of the icon dialog's list (PreviewHost): a SheetTileItem's title and icon; a tap runs the tile's action. */
public final class SheetIndicatorHolder extends BindingViewHolder {
    public final TextView headerText;
    public final ImageView iconImage;

    public SheetIndicatorHolder(PreviewHost host, View view) {
        super(view);
        headerText = view.findViewById(R.id.header_text_view);
        iconImage = view.findViewById(R.id.icon_image_view);
        host.bindClickListener(this, view, new LambdaDispatcher(10, view));
    }

    @Override
    public void bind(Prioritized item) {
        SheetTileItem tile = (SheetTileItem) item;
        headerText.setText(tile.title);
        iconImage.setVisibility(View.VISIBLE);
        iconImage.setImageDrawable(tile.icon);
    }
}
