package app.core;

import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;

/**
 * A purchase page text row; kind names its layout: 0 the headline (purchase_tile_headline), 1 the
 * overall rating (purchase_tile_overall_rating_new, with its rating text), 2 a secondary text
 * (purchase_tile_secondary_text). textView is the row's text, ratingTextView the rating's (kind 1).
 */
public final class HeadlineViewHolder extends ThemeItemHolder {
    public final int kind;
    public final TextView textView;
    public final TextView ratingTextView;

    public HeadlineViewHolder(View view, int kind) {
        super(view);
        this.kind = kind;
        this.textView = view.findViewById(kind == 2 ? R.id.secondary_text_view : R.id.header_text_view);
        this.ratingTextView = kind == 1 ? view.findViewById(R.id.overall_rating_text) : null;
    }
}
