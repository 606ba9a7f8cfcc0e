package app.core;

import android.widget.TextView;

/**
 * An entry of a home-screen preview's list (HomePreviewAdapter.items): the label view that the theme
 * card and the editor's preview restyle. ContextHolder is the tile holders' context, another role.
 */
public class PreviewEntry {
    public final TextView view;

    public PreviewEntry(TextView view) {
        this.view = view;
    }
}
