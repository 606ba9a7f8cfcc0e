package app.core;

import android.view.View;

/**
 * A click on the favourites highlight's dimmed overlay (HighlightFavoritesDialog, kind 5): the
 * highlight is dismissed. The theme editor's ClickHandler keeps its own five buttons.
 */
public final class OverlayDismissClickListener implements View.OnClickListener {
    public final int kind;
    public final HighlightFavoritesDialog dialog;

    public OverlayDismissClickListener(int kind, HighlightFavoritesDialog dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
