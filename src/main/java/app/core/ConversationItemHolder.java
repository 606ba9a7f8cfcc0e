package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;

/** One message row of a conversation in a notification preview: the sender's avatar, name and text. */
public final class ConversationItemHolder {
    public final Marker5 commonViews;
    public final ImageView avatar;
    public final TextView name;
    public final TextView message;

    public ConversationItemHolder(Marker5 commonViews, View view) {
        this.commonViews = commonViews;
        this.avatar = view.findViewById(R.id.icon_image_view);
        this.name = view.findViewById(R.id.header_text_view);
        this.message = view.findViewById(R.id.content_text_view);
    }
}
