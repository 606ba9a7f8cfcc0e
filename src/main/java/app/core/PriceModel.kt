package app.core

import android.content.Context
import android.graphics.drawable.Drawable
import dralalio.launcher.purchase.ui.PurchaseProActivity

/**
 * What the locked purchase page lists (PurchaseLockedView.priceModel), loaded through the purchase
 * screen's item sources: the header rows (the Pro benefits), the list's rows (the reviews) and the fair
 * prices row that follows them for a state with offers. Which source feeds which list is read from the
 * names only (no file shows the model's bodies).
 */
class PriceModel(
    val activity: PurchaseProActivity,
    val interactive: Boolean,
    val iconSource: IconSource,
    val isPro: Boolean,
    val getBenefits: suspend () -> List<Any>,
    val getReviews: suspend () -> List<ReviewItem>,
    val loadIcon: suspend (Int) -> Drawable,
) {
    /** The context the rows' texts are read in: the purchase screen. */
    val context: Context get() = activity

    /** The rows above the list: the benefits of Pro. */
    suspend fun loadHeaderItems(): List<ListItem> = getBenefits().filterIsInstance<ListItem>()

    /** The list's rows: the reviews. */
    suspend fun loadItems(): List<ListItem> = getReviews()

    /**
     * The fair prices row for a state that has offers (none when the remote flag hides it or the
     * offer's currency has no entry): the purchase screen's item source works it out.
     */
    suspend fun loadFairPricesItem(state: ItemProvider): ListItem? = activity.offerConfig.secondary.getFairPricesItem(state)
}
