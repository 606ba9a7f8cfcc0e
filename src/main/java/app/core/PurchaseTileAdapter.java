/*
 * RecyclerView adapter for the purchase screen's tiles. onCreateViewHolder maps each layout
 * resource id, used as the view type, to a holder class, several of which are given this adapter.
 * onBindViewHolder passes the item at a position to bindTile, which fills the holder according to
 * the tile's class. The constructor keeps the activity, scope, recycler view and callbacks it
 * receives, and creates an image loader from the activity.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlinx.coroutines.CoroutineScope;

import dralalio.launcher.R;
import dralalio.launcher.purchase.ui.PurchaseProActivity;

public final class PurchaseTileAdapter extends AbstractRecyclerAdapter {

    public final PurchaseProActivity  purchaseActivity;
    public final PurchaseImageLoader imageLoader;
    public final CoroutineScope scope;
    public final RecyclerView recyclerView;
    public final AnimationSource listener;
    public final Clock2 callback;
    /** The reviews row's own list (the price model's reviews), made by this adapter's holders. */
    public final PurchaseHeaderAdapter headerAdapter = new PurchaseHeaderAdapter(this);
    /** The tiles as a sorted list (an FAQ tile's click replaces tiles in it); its changes go to the rows. */
    public final TileList tileList = new TileList(this);

    public static final long                    REFRESH_DELAY;
    public static final PurchaseTileCompanion Companion      = new PurchaseTileCompanion();

    static {
        int ignored = DurationSupport.classInit;
        TimeUnitKind unit = TimeUnitKind.SECONDS;
        Durations.toDuration(6, unit);
        // REFRESH_DELAY is five seconds, measured in TimeUnitKind.SECONDS.
        REFRESH_DELAY = Durations.toDuration(5, unit);
    }

    public PurchaseTileAdapter(PurchaseProActivity activity, CoroutineScope scope, RecyclerView recyclerView, AnimationSource listener, Clock2 callback) {
        // The base adapter is given ListItem as its item type.
        super(ListItem.class);

        this.callback = callback;
        this.listener = listener;

        this.recyclerView = recyclerView;

        this.scope = scope;

        purchaseActivity = activity;

        imageLoader = new PurchaseImageLoader(activity);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position must lie within items; the lookup is delegated so the reviews row's list can
        // bind through the same bindTile.
        bindTile(holder, items.get(position));
    }

    /**
     * Shows tile in its row (of this list, or of the reviews row's own list): its texts and icon, and for a button its
     * action. The reviews row shows the reviews that its own list holds, the padding rows nothing.
     */
    public final void bindTile(RecyclerView.ViewHolder holder, Object tile) {
        // Each branch casts the holder to the type made for that tile's layout, so a tile paired
        // with the wrong holder throws ClassCastException; tiles of unlisted classes leave the
        // holder as it was.
        if (tile instanceof ButtonItem) {
            ButtonItem button = (ButtonItem) tile;
            com.google.android.material.button.MaterialButton view =
                    (com.google.android.material.button.MaterialButton) ((ButtonViewHolder) holder).clickView;
            view.setText(button.getText());
            view.setIconResource(button.getIconRes());
            // The listener is set again on every bind, so a recycled button runs the new tile's
            // action rather than the old one's.
            view.setOnClickListener(clicked -> button.getOnClick().invoke());
        } else if (tile instanceof BenefitItem) {
            BenefitItem benefit = (BenefitItem) tile;
            TileViewHolder row = (TileViewHolder) holder;
            row.iconImageView.setImageDrawable(benefit.getIcon());
            row.headerTextView.setText(benefit.getTitle());
            row.secondaryTextView.setText(benefit.getSummary());
            // A null summary hides the secondary text with GONE so it takes no space; a non-null
            // one makes it visible again after recycling.
            row.secondaryTextView.setVisibility(benefit.getSummary() == null ? View.GONE : View.VISIBLE);
        } else if (tile instanceof SectionHeaderItem) {
            ((HeadlineViewHolder) holder).textView.setText(((SectionHeaderItem) tile).getText());
        } else if (tile instanceof RatingItem) {
            ((HeadlineViewHolder) holder).textView.setText(((RatingItem) tile).getText());
        } else if (tile instanceof TermsNoticeItem) {
            ((HeadlineViewHolder) holder).textView.setText(((TermsNoticeItem) tile).getText());
        } else if (tile instanceof SubscriptionTile) {
            PromotionViewHolder row = (PromotionViewHolder) holder;
            row.titleView.setText(((SubscriptionTile) tile).getTitle());
            row.imageView.setImageDrawable(((SubscriptionTile) tile).getIcon());
        } else if (tile instanceof FaqTile) {
            ((FaqViewHolder) holder).bind((FaqTile) tile);
        } else if (tile instanceof ReviewItem) {
            // The three review views are looked up by id on each bind, so the row's layout must
            // contain all of them.
            ReviewItem review = (ReviewItem) tile;
            View view = holder.itemView;
            ((ImageView) view.findViewById(R.id.review_author_icon)).setImageDrawable(review.getIcon());
            ((TextView) view.findViewById(R.id.review_author_name)).setText(review.getAuthor());
            ((TextView) view.findViewById(R.id.review_text)).setText(review.getText());
        }
    }
    @Override
    public final ThemeItemHolder onCreateViewHolder(View itemView, int viewType) {
        ThemeItemHolder holder;

        // View types are layout resource ids compared in turn; the headline and secondary-text
        // layouts share HeadlineViewHolder with different integer arguments, and the two button
        // layouts share ButtonViewHolder.
        if (viewType == R.layout.purchase_tile_large_bullet_point) {
            holder = new TileViewHolder(itemView);
        }
        else if (viewType == R.layout.purchase_tile_promotion) {
            holder = new PromotionViewHolder(this, itemView);
        }
        else if (viewType == R.layout.purchase_tile_headline) {
            holder = new HeadlineViewHolder(itemView, 0);
        }
        else if (viewType == R.layout.purchase_tile_secondary_text) {
            holder = new HeadlineViewHolder(itemView, 2);
        }
        else if (viewType == R.layout.purchase_tile_button) {
            holder = new ButtonViewHolder(this, itemView);
        }
        else if (viewType == R.layout.purchase_tile_button_centered) {
            holder = new ButtonViewHolder(this, itemView);
        }
        else if (viewType == R.layout.purchase_tile_quotation) {
            ImageView promotionImage;
            TextView promotionTitle;

            holder = new DividerViewHolder(itemView, 6);
            promotionTitle = itemView.findViewById(R.id.promotion_title);
            promotionImage = itemView.findViewById(R.id.promotion_image);
        }
        else if (viewType == R.layout.purchase_tile_reviews_container) {
            holder = new ReviewsContainerViewHolder(this, itemView);
        }
        else if (viewType == R.layout.purchase_tile_review_rated) {
            TextView reviewText;
            TextView reviewAuthorName;
            ImageView reviewAuthorIcon;

            holder = new DividerViewHolder(itemView, 7);
            reviewAuthorIcon = itemView.findViewById(R.id.review_author_icon);
            reviewAuthorName = itemView.findViewById(R.id.review_author_name);
            reviewText = itemView.findViewById(R.id.review_text);
        }
        else if (viewType == R.layout.purchase_tile_footer) {
            TextView footerTextView;

            DividerViewHolder footerHolder = new DividerViewHolder(itemView, 3);

            footerTextView = itemView.findViewById(R.id.footer_text_view);

            // The footer is bound once here at creation time rather than in bindTile, which has no
            // footer branch.
            bindFooter(footerHolder, itemView, new CalculatorDispatcher(20));
            holder = footerHolder;
        }
        else if (viewType == R.layout.purchase_tile_faq_item) {
            holder = new FaqViewHolder(this, itemView);
        }
        else if (viewType == R.layout.purchase_tile_overall_rating_old) {
            TextView overallRatingText;

            holder = new DividerViewHolder(itemView, 4);

            overallRatingText = itemView.findViewById(R.id.overall_rating_text);
        }
        else if (viewType == R.layout.purchase_tile_overall_rating_new) {
            holder = new HeadlineViewHolder(itemView, 1);
        }
        else if (viewType == R.layout.purchase_tile_padding) {
            holder = new DividerViewHolder(itemView, 5);
        }
        else {
            // An unknown view type is reported and null is returned as the holder.
            JvmHaltError.reportUnknownViewType(viewType);
            holder = null;
        }

        return holder;
    }
}
