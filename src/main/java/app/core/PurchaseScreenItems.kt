/*
 * Builds the item lists for the Pro purchase screen: the benefit tiles, an optional subscription
 * tile, the review section, the FAQ tiles, translated review cards and an optional fair-prices
 * tile. Remote config flags from screenArgs decide which items appear and how they are worded.
 * Icons are decoded through iconResources on Dispatchers.Default, while strings come from the
 * activity. getReviewsAndFaq calls getBenefits, so one call yields the subscription, benefits,
 * reviews and FAQ in that order.
 */
package app.core

import android.content.res.Configuration
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.annotation.DrawableRes
import dralalio.launcher.R
import dralalio.launcher.purchase.ui.PurchaseProActivity
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds the activity and the data sources that every builder method reads. None of its methods
 * change its state, so the methods can be called in any order and more than once.
 */
class PurchaseScreenItems(
    @JvmField val activity: PurchaseProActivity,
    val isPro: Boolean,
    val screenArgs: PurchaseScreenArgs,
    val offers: ClipboardStore,
    val iconSource: IconSource,
    @JvmField val reviewSource: LauncherSettings,
    val iconResources: BitmapCache
) {
    companion object {}

    /**
     * Returns four or five benefit rows, plus optional extras, whose positions follow their order
     * in the list. The first four rows use the same positions 0 to 3 in both layouts.
     */
    suspend fun getBenefits(): List<Any> {
        val remoteConfig = screenArgs.remoteConfig
        return buildList<Any> {
            val category = BenefitCategory.BENEFITS
            // A missing flag counts as false here, so the long layout with summaries is the
            // default.
            if (remoteConfig.getBoolean("purchase_screen_use_short_benefits_text") ?: false) {
                add(BenefitItem(activity, category, 0, loadIcon(R.drawable.ic_ip_act_brush), R.string.purchase_pro_benefit_themes_access_short))
                add(BenefitItem(activity, category, 1, loadIcon(R.drawable.ic_ip_act_suggestion), R.string.purchase_pro_benefit_customization_short))
                add(BenefitItem(activity, category, 2, loadIcon(R.drawable.ic_ip_act_flash), R.string.purchase_pro_benefit_productivity_tools_short))
                add(BenefitItem(activity, category, 3, loadIcon(R.drawable.ic_ip_act_heart), R.string.purchase_pro_benefit_support_short))
            } else {
                add(BenefitItem(activity, category, 0, loadIcon(R.drawable.ic_ip_act_brush), R.string.purchase_pro_benefit_themes_access, summaryRes = R.string.purchase_pro_benefit_themes_access_summary))
                add(BenefitItem(activity, category, 1, loadIcon(R.drawable.ic_ip_act_suggestion), R.string.purchase_pro_benefit_themes_customization, summaryRes = R.string.purchase_pro_benefit_themes_customization_summary))
                add(BenefitItem(activity, category, 2, loadIcon(R.drawable.ic_ip_act_flash), R.string.purchase_pro_benefit_boost_your_productivity, summaryRes = R.string.purchase_pro_benefit_boost_your_productivity_summary))
                add(BenefitItem(activity, category, 3, loadIcon(R.drawable.ic_ip_act_folder), R.string.purchase_pro_benefit_stay_organized, summaryRes = R.string.purchase_pro_benefit_stay_organized_summary))
                add(BenefitItem(activity, category, 4, loadIcon(R.drawable.ic_ip_act_heart), R.string.purchase_pro_benefit_support_development_v2, summaryRes = R.string.purchase_pro_benefit_support_development_summary))
            }
            // The guarantee is added only when the flag is explicitly true. Its position is the
            // current size, so it is 4 after the short rows and 5 after the long rows.
            if (remoteConfig.getBoolean("purchase_screen_show_satisfaction_guarantee") == true) {
                add(BenefitItem(activity, category, size, loadIcon(R.drawable.ic_ip_act_smiley), R.string.purchase_satisfaction_guarantee_title, summaryRes = R.string.purchase_satisfaction_guarantee_summary))
            }
            // The button tile is added exactly when at least one of the three buttons below will
            // follow it. Story and features show unless their flag is false, and questions shows
            // only when the help-in-sheet flag is false, with missing treated as true.
            if (!(remoteConfig.getBoolean("purchase_screen_show_story_of_pro") == false &&
                    remoteConfig.getBoolean("purchase_screen_show_discover_all_features") == false &&
                    (remoteConfig.getBoolean("purchase_screen_show_help_in_sheet") ?: true))) {
                // The value is 8dp converted to pixels. For example, a density of 2.75 gives 22.
                add(BenefitsButtonTile(size, (activity.resources.displayMetrics.density * 8.0).roundToInt()))
            }
            if (remoteConfig.getBoolean("purchase_screen_show_story_of_pro") != false) {
                add(ButtonItem(size, activity.getString(R.string.story_of_pro), R.drawable.ic_ip_cat_news) { activity.showStoryOfPro() })
            }
            if (remoteConfig.getBoolean("purchase_screen_show_discover_all_features") != false) {
                add(ButtonItem(size, activity.getString(R.string.purchase_pro_button_all_features), R.drawable.ic_ip_act_suggestion) { activity.showAllFeatures() })
            }
            if (remoteConfig.getBoolean("purchase_screen_show_help_in_sheet") == false) {
                add(ButtonItem(size, activity.getString(R.string.button_common_questions), R.drawable.ic_ip_act_help) { activity.showQuestions() })
            }
        }
    }

    /**
     * Order of the result: a subscription tile for non-Pro users when a subscription offer exists,
     * then all benefits, then the review header or rating, a quote, and finally the FAQ section.
     */
    suspend fun getReviewsAndFaq(): List<Any> {
        val remoteConfig = screenArgs.remoteConfig
        return buildList<Any> {
            if (!isPro) {
                // The subscription is read once, when this method runs. If it is null, no tile is
                // added.
                val initialOffers = (offers as ClipboardStoreImpl).subscription
                if (initialOffers != null) {
                    add(SubscriptionTile(activity, initialOffers))
                }
            }
            addAll(getBenefits())
            val reviewsHeader = activity.getString(R.string.purchase_pro_review_header)
            val category = BenefitCategory.REVIEWS
            val headerItem = SectionHeaderItem(category, reviewsHeader)
            val reviewsItems = buildList<Any> {
                val rating = if (screenArgs.showOverallRating) {
                    RatingItem(activity.getString(R.string.overall_rating_description_v2, NumberFormat.getNumberInstance().format(100000)))
                } else {
                    null
                }
                // When the overall rating is shown, it takes the place of the plain section
                // header, so only one of the two ever appears.
                add(rating ?: headerItem)
                val body = SpannableStringBuilder()
                val commentText = activity.getString(R.string.purchase_pro_review_disclaimer)
                body.append(commentText, StyleSpan(Typeface.ITALIC), 0)
                add(QuoteItem(category, 1))
            }
            addAll(reviewsItems)
            // The FAQ is shown unless its flag is explicitly false, so a missing flag still shows
            // it.
            val faqItems = if (!(remoteConfig.getBoolean("purchase_screen_show_faq") == false)) {
                buildList<Any> {
                    add(SectionHeaderItem(BenefitCategory.FAQ, activity.getString(R.string.pro_faq_header)))
                    // Only the first question changes with this flag. Both versions link to the
                    // same article, and the tiles keep the positions 1 to 4.
                    if (remoteConfig.getBoolean("purchase_screen_faq_replace_price_item") == true) {
                        add(FaqTile(1, activity.getString(R.string.pro_faq_why_charge_for_pro_question), activity.getString(R.string.pro_faq_why_charge_for_pro_answer), "https://help.vendor.example/article/104-price-of-pro", activity.getString(R.string.button_learn_more)))
                    } else {
                        add(FaqTile(1, activity.getString(R.string.pro_faq_pro_expensive_question), activity.getString(R.string.pro_faq_pro_expensive_answer), "https://help.vendor.example/article/104-price-of-pro", activity.getString(R.string.button_learn_more)))
                    }
                    add(FaqTile(2, activity.getString(R.string.pro_faq_cancel_question), activity.getString(R.string.pro_faq_cancel_answer), "https://support.google.com/googleplay/answer/7018481", activity.getString(R.string.pro_faq_cancel_button)))
                    add(FaqTile(3, activity.getString(R.string.pro_faq_purchase_failed_question), activity.getString(R.string.pro_faq_purchase_failed_answer), "https://support.google.com/googleplay/answer/1267137", activity.getString(R.string.pro_faq_purchase_failed_action)))
                    add(FaqTile(4, activity.getString(R.string.pro_faq_more_questions_question), activity.getString(R.string.pro_faq_more_questions_answer), "https://help.vendor.example", activity.getString(R.string.pro_faq_more_questions_action)))
                }
            } else {
                emptyList()
            }
            addAll(faqItems)
        }
    }

    /**
     * Returns the reviews in the order listed, with positions 0 to 7. Each text gets a translated
     * mark when the localized string differs from its English form.
     */
    suspend fun getReviews(): List<ReviewItem> {
        val cutout = IconShape.CIRCLE
        // A second context is built from a copy of the current configuration with only the locale
        // set to English. It gives the English text of each review for comparison.
        val englishContext = LocalizedContext(activity, 0)
        val configuration = Configuration().apply {
            setTo(activity.resources.configuration)
            setLocale(Locale.ENGLISH)
        }
        englishContext.applyOverrideConfiguration(configuration)
        val reviews = listOf(
            ReviewData(R.string.review_author_0, R.string.review_text_0, R.drawable.review_author_0, 0),
            ReviewData(R.string.review_author_5, R.string.review_text_5, R.drawable.quote_author_david_pierce, R.drawable.logo_the_verge),
            ReviewData(R.string.review_author_1, R.string.review_text_1, R.drawable.review_author_1, 0),
            ReviewData(R.string.review_author_2, R.string.review_text_2, R.drawable.review_author_2, 0),
            ReviewData(R.string.review_author_7, R.string.review_text_7, R.drawable.quote_author_lewis_hilsenteger, R.drawable.logo_unbox_therapy),
            ReviewData(R.string.review_author_3, R.string.review_text_3, R.drawable.review_author_3, 0),
            ReviewData(R.string.review_author_6, R.string.review_text_6, R.drawable.quote_author_marton_barcza, R.drawable.logo_tech_altar),
            ReviewData(R.string.review_author_4, R.string.review_text_4, R.drawable.review_author_4, 0)
        )
        // mapIndexed is inline, so the suspending icon load runs inside it. Each icon is loaded in
        // turn on Dispatchers.Default with a circle cutout.
        return reviews.mapIndexed { index, item ->
            val icon = withContext(Dispatchers.Default) { iconResources.getReviewIcon(item, cutout) }
            val englishText = englishContext.getString(item.textRes)
            var text = activity.getString(item.textRes)
            // On an English device both strings match, so no review is marked. A missing
            // translation that falls back to English also counts as original.
            val isOriginal = englishText == text
            val author = activity.getString(item.authorRes)
            // Mark reviews whose text was translated from the English original
            if (!isOriginal) {
                text = CoordinateUtil.buildText(activity, R.string.concatenation_parentheses, secondRes = R.string.quote_translated, firstText = text)
            }
            ReviewItem(index, author, text, icon)
        }
    }

    /**
     * The pixel size is read from resources on the calling thread, and only the drawable load is
     * moved to Dispatchers.Default.
     */
    suspend fun loadIcon(@DrawableRes resId: Int): Drawable {
        val iconSize = CoordinateUtil.dimenSize(activity, R.dimen.medium_icon_size)
        return withContext(Dispatchers.Default) { iconResources.getDrawable(resId, iconSize) }
    }

    /**
     * Returns null when the flag is explicitly false, when there is no header, when no offer has a
     * currency code, or when FairPricesTable has no entry for that currency.
     */
    suspend fun getFairPricesItem(item: ItemProvider): BenefitItem? {
        val remoteConfig = screenArgs.remoteConfig
        if (remoteConfig.getBoolean("purchase_screen_show_fair_prices_item") == false) {
            return null
        }
        val header = item.header ?: return null
        // The currency is taken from the current offer if there is one, then the lower offer, then
        // the upper one.
        val rate = (header.current ?: header.lower ?: header.upper)?.current?.currencyCode ?: return null
        val price = FairPricesTable.prices[rate] ?: return null
        // The percent format multiplies by 100 and FLOOR truncates the result. For example, 0.456
        // gives "45%" rather than "46%".
        val formattedPrice = NumberFormat.getPercentInstance().apply { roundingMode = RoundingMode.FLOOR }.format(price.price)
        val summary = SpannableStringBuilder()
        summary.append(activity.getString(R.string.purchase_pro_fair_prices_text, formattedPrice)).append('\n')
        val icon = activity.getDrawable(R.drawable.ic_unthemed_launch)
        val iconSpan = CenteredImageSpan(icon, 1.2f, true)
        // start points at the '?' appended next. The icon span covers only that one character.
        val start = summary.length
        val learnMore = activity.getText(R.string.button_learn_more)
        // The "?" is a placeholder that the icon span draws over
        summary.append("?").append(0x202F.toChar()).append(learnMore)
        // The offset 2 skips the '?' and the U+202F narrow no-break space. The link therefore
        // covers exactly the learn-more text, which keeps the icon on the same line as it.
        val linkStart = start + 2
        summary.setSpan(ActionSpan(1) { activity.openUrl("https://help.vendor.example/article/139-price-localization") }, linkStart, learnMore.length + linkStart, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        summary.setSpan(iconSpan, start, start + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        val benefitIcon = loadIcon(R.drawable.ic_ip_act_hand_waving)
        // Turn the country code into its flag emoji via regional indicator symbols
        val flag = StringBuilder()
        val countryCode = price.countryCode.uppercase(Locale.ENGLISH)
        for (c in countryCode) {
            // Adding 127397 maps each letter to its regional indicator. For example, 'A' (65)
            // becomes 127462, which is U+1F1E6, and a pair of these is drawn as a flag.
            flag.appendCodePoint(c.code + 127397)
        }
        val title = CoordinateUtil.buildText(activity, R.string.concatenation_middot, R.string.purchase_pro_fair_prices_title, secondText = flag.toString())
        // Int.MAX_VALUE is used as the position, which is larger than any index that getBenefits
        // gives.
        return BenefitItem(activity, BenefitCategory.BENEFITS, Int.MAX_VALUE, benefitIcon, title = title, summary = summary)
    }
}
