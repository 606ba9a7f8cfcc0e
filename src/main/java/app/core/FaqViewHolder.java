package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;

/**
 * A question of the purchase page's FAQ (purchase_tile_faq_item): its icon, question, expand
 * arrow and answer, in the content wrapper that a click on it expands or collapses.
 */
public final class FaqViewHolder extends ThemeItemHolder {
    public final PurchaseTileAdapter adapter;
    public final View contentWrapper;
    public final ImageView iconImageView;
    public final TextView questionView;
    public final ImageView expandButton;
    public final TextView answerView;

    public FaqViewHolder(PurchaseTileAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.contentWrapper = view.findViewById(R.id.content_wrapper);
        this.iconImageView = view.findViewById(R.id.icon_image_view);
        this.questionView = view.findViewById(R.id.header_text_view);
        this.expandButton = view.findViewById(R.id.expand_button_image);
        this.answerView = view.findViewById(R.id.content_text_view);
    }
}
