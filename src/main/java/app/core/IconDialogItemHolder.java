package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;

/** A row of the custom-icon dialog (custom_icon_dialog_item) in IconDialogAdapterFactory's list: its icon and its text. */
public final class IconDialogItemHolder extends ThemeItemHolder {
    public final IconDialogAdapterFactory adapter;
    public final ImageView iconView;
    public final TextView contentView;

    public IconDialogItemHolder(IconDialogAdapterFactory adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.iconView = itemView.findViewById(R.id.icon_image_view);
        this.contentView = itemView.findViewById(R.id.content_text_view);
    }
}
