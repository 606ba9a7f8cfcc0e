package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;

/**
 * A question of the purchase page's FAQ (purchase_tile_faq_item): its icon, question, expand
 * arrow and answer, in the content wrapper that a click on it expands or collapses (ViewActionDispatcher
 * 16, which opens the answer's container); the answer's button opens the question's link (LambdaDispatcher 6).
 */
public final class FaqViewHolder extends ThemeItemHolder {
    public final PurchaseTileAdapter adapter;
    public final View contentWrapper;
    public final ImageView iconImageView;
    public final TextView questionView;
    public final ImageView expandButton;
    public final TextView answerView;
    public final View answerContainer;
    public final TextView linkButton;

    public FaqViewHolder(PurchaseTileAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.contentWrapper = view.findViewById(R.id.content_wrapper);
        this.iconImageView = view.findViewById(R.id.icon_image_view);
        this.questionView = view.findViewById(R.id.header_text_view);
        this.expandButton = view.findViewById(R.id.expand_button_image);
        this.answerView = view.findViewById(R.id.content_text_view);
        this.answerContainer = view.findViewById(R.id.answer_container);
        this.linkButton = view.findViewById(R.id.button);
        adapter.registerHolder(this, contentWrapper, new ViewActionDispatcher(16, adapter, new ContainerList(contentWrapper, answerContainer)));
        adapter.registerHolder(this, linkButton, new LambdaDispatcher(6, adapter));
    }

    /** Shows tile: its question, and while it is expanded its answer and its link's button. */
    public void bind(FaqTile tile) {
        questionView.setText(tile.question);
        answerView.setText(tile.answer);
        linkButton.setText(tile.label);
        answerContainer.setVisibility(tile.expanded ? View.VISIBLE : View.GONE);
        expandButton.setRotation(tile.expanded ? 180f : 0f);
    }
}
