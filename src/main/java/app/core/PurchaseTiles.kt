package app.core

import android.content.Context
import android.graphics.drawable.Drawable
import dralalio.launcher.R
import kotlin.Unit

/**
 * A benefit of Pro on the purchase screen (purchase_tile_large_bullet_point): its icon, its title and
 * summary, each given as text or as a string resource (0 for none), in its section at [index].
 */
class BenefitItem(
    context: Context,
    category: BenefitCategory,
    val index: Int,
    val icon: Drawable,
    titleRes: Int = 0,
    title: CharSequence? = null,
    summaryRes: Int = 0,
    summary: CharSequence? = null,
) : ListItem(category, index) {
    val title: CharSequence? = title ?: if (titleRes != 0) context.getText(titleRes) else null
    val summary: CharSequence? = summary ?: if (summaryRes != 0) context.getText(summaryRes) else null

    override fun getLayoutResId(): Int = R.layout.purchase_tile_large_bullet_point

    override fun matchesItem(other: ListItem): Boolean =
        other is BenefitItem && other.title.toString() == title.toString() && other.summary.toString() == summary.toString()

    override fun isSameValue(other: Any?): Boolean = other is BenefitItem && other.group == group && other.index == index
}

/** A button of the purchase screen (purchase_tile_button): its text, its icon and what a click does. */
class ButtonItem(
    position: Int,
    val text: String,
    val iconRes: Int,
    val onClick: () -> Unit,
) : ListItem(BenefitCategory.BENEFITS_BUTTON, position) {
    override fun getLayoutResId(): Int = R.layout.purchase_tile_button

    override fun matchesItem(other: ListItem): Boolean = other is ButtonItem && other.text == text && other.iconRes == iconRes

    override fun isSameValue(other: Any?): Boolean = other is ButtonItem && other.text == text
}

/** The header of a section of the purchase screen (purchase_tile_headline). */
class SectionHeaderItem(
    category: BenefitCategory,
    val text: String,
) : ListItem(category, 0) {
    override fun getLayoutResId(): Int = R.layout.purchase_tile_headline

    override fun matchesItem(other: ListItem): Boolean = other is SectionHeaderItem && other.text == text

    override fun isSameValue(other: Any?): Boolean = other is SectionHeaderItem && other.group == group
}

/** The overall rating that heads the reviews (purchase_tile_overall_rating_new). */
class RatingItem(val text: String) : ListItem(BenefitCategory.REVIEWS, 0) {
    override fun getLayoutResId(): Int = R.layout.purchase_tile_overall_rating_new

    override fun matchesItem(other: ListItem): Boolean = other is RatingItem && other.text == text

    override fun isSameValue(other: Any?): Boolean = other is RatingItem
}

/** One review (purchase_tile_review_rated): its author, its text and the author's image. */
class ReviewItem(
    val index: Int,
    val author: String,
    val text: CharSequence,
    val icon: Drawable?,
) : ListItem(BenefitCategory.REVIEWS, index) {
    override fun getLayoutResId(): Int = R.layout.purchase_tile_review_rated

    override fun matchesItem(other: ListItem): Boolean =
        other is ReviewItem && other.author == author && other.text.toString() == text.toString()

    override fun isSameValue(other: Any?): Boolean = other is ReviewItem && other.index == index
}

/** The current Pro promotion on the purchase screen (purchase_tile_promotion). */
class SubscriptionTile(
    context: Context,
    val promotion: PurchaseStateHolder,
) : ListItem(BenefitCategory.BENEFITS, -1) {
    val title: CharSequence = promotion.title
    val icon: Drawable? = context.getDrawable(promotion.iconRes)

    override fun getLayoutResId(): Int = R.layout.purchase_tile_promotion

    override fun matchesItem(other: ListItem): Boolean = other is SubscriptionTile && other.title.toString() == title.toString()

    override fun isSameValue(other: Any?): Boolean = other is SubscriptionTile
}

/**
 * The subscription terms notice that trails the purchase list (purchase_tile_secondary_text): the renewal
 * and cancel terms, with the trial's notice line when the offer has a trial. PurchaseLockedView builds it
 * under the name RankingData, whose other role (the offers of a purchase state) keeps that name (rule 2).
 */
class TermsNoticeItem(val text: CharSequence) : ListItem(BenefitCategory.FAQ, Int.MAX_VALUE) {
    override fun getLayoutResId(): Int = R.layout.purchase_tile_secondary_text

    override fun matchesItem(other: ListItem): Boolean = other is TermsNoticeItem && other.text.toString() == text.toString()

    override fun isSameValue(other: Any?): Boolean = other is TermsNoticeItem
}
