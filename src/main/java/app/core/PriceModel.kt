package app.core

import android.content.Context
import android.graphics.drawable.Drawable
import dralalio.launcher.purchase.ui.PurchaseProActivity

/**
 * What the locked purchase page lists (PurchaseLockedView.priceModel; SuspendInvoker loads through it):
 * the reviews that the reviews row scrolls through, the page's rows (the reviews and the FAQ, with the
 * promotion and the benefits before them) and the fair prices row that follows them for a state with
 * offers. The page's rows and the fair prices row are the purchase screen's item source's
 * (PurchaseScreenItems, the offers page's config); the reviews come from the source handed in.
 */
class PriceModel(
    val activity: PurchaseProActivity,
    val interactive: Boolean,
    val iconSource: IconSource,
    val isPro: Boolean,
    private val benefits: suspend () -> List<Any>,
    private val reviews: suspend () -> List<ReviewItem>,
    private val icons: suspend (Int) -> Drawable,
) {
    /** The context the rows' texts are read in: the purchase screen. */
    val context: Context get() = activity

    /** The reviews, each a row of the reviews row's own list. */
    suspend fun getReviews(): List<ListItem> = reviews()

    /** The page's rows: the promotion, the benefits, the reviews row and the FAQ. */
    suspend fun getReviewsAndFaq(): List<ListItem> =
        activity.offerConfig.secondary.getReviewsAndFaq().filterIsInstance<ListItem>()

    /**
     * The fair prices row for a state that has offers (none when the remote flag hides it or the
     * offer's currency has no entry).
     */
    suspend fun loadFairPricesItem(state: ItemProvider): ListItem? = activity.offerConfig.secondary.getFairPricesItem(state)
}
