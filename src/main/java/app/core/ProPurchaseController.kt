/*
 * Links the Pro purchase state to home-screen messages, purchase buttons and Play Billing flows.
 * During construction the controller registers itself with remote config, the purchase helper, the
 * verifier, the Pro status provider and shared preferences; several of the callbacks it receives
 * from them end in refreshState, which runs stateTracker.refresh on scope. shouldShowPromotion
 * decides whether a message is visible and createMessage builds its card. buildPurchaseButton and
 * openPurchaseScreen lead to PurchaseProActivity, and showPurchaseScreen opens a plan sheet typed
 * by resolvePurchaseType. switchPlan queries the purchase history, picks the opposite billing
 * period, tells the backend through preparePlanChange and only then launches the billing flow; the
 * shared subscription field feeds the promotion card, the button text and the offer choice.
 */
package app.core

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.database.SQLException
import android.text.SpannableStringBuilder
import android.view.View

import app.core.b9QFBBaf5VjS
import dralalio.launcher.R
import dralalio.launcher.backend.reward.model.RewardSummary
import dralalio.launcher.invite.RewardAcceptException
import dralalio.launcher.niagarald.ProStatusProvider
import dralalio.launcher.purchase.ui.PurchaseProActivity
import dralalio.launcher.util.exception.BrException
import dralalio.launcher.util.exception.ServerConnectionException

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.InAppMessageParams

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.core.Analytics.logEvent
import app.core.TipCard as CardModel
import app.core.AppUtils.startActivitySafely as startActivity

/**
 * Controller for Niagara Pro purchases.
 *
 * Decides which purchase and Pro promotion messages are shown, builds the
 * purchase button labels, opens the purchase screen, switches between the
 * monthly and yearly subscriptions and accepts rewards.
 */
class ProPurchaseController(
    val scope: CoroutineScope,
    val prefs: SharedPreferences,
    val remoteConfig: RemoteConfig,
    val context: Context,
    val eventBus: EventBus,
    val purchaseManager: PurchaseManager,
    val purchaseHelper: PurchaseHelper,
    billingSettings: BillingSettings,
    val purchaseVerifier: PurchaseVerifier,
    val proStatus: ProStatusProvider,
    val screenNavigatorRef: ScreenNavigator,
    val dialogPresenter: DialogPresenter,
    val featureFlags: FeatureFlags,
    val accountProvider: AccountProvider,
    val styleDefaults: StyleDefaults,
    val offerStoreRef: RewardApi,
    val errorReporter: ErrorReporter,
    val dragState: DragState,
    val rewardSourceRef: MainDispatcher,
    val billingAdapter: PurchaseItem,
) : BatchActionProvider, CompletionListener, OnboardingEventListener, PurchaseHost,
    ViewStateListener, SharedPreferences.OnSharedPreferenceChangeListener, ClipboardStore, GridSettings, PlayProductCatalog {

    /** The backend client of the offer store (offerStoreRef), which CheckSkuAction posts the sku check to. */
    @JvmField val offerStore: BackendClient = offerStoreRef.client

    /**
     * Current promotion, assigned from outside this class. When null, PRO_PROMOTION is never
     * shown, the purchase button falls back to trial text and switchPlan searches offers with an
     * empty tag set.
     */
    override var subscription: PurchaseStateHolder? = null
    /**
     * Changed only by toggleFlag.
     */
    var toggled = false

    /**
     * Receives this controller along with the billing stores; its refresh and
     * cacheFreeTrialDuration are always launched on scope, never awaited here.
     */
    val stateTracker = ProStateTracker(
        this,
        billingSettings.purchaseStore,
        billingSettings.productStore,
        billingSettings.offerStore,
        billingSettings.rewardStore,
        billingSettings.accountStore,
        billingSettings.settingsStore,
        billingSettings.analytics,
        billingSettings.notifications,
    )

    /**
     * Registration happens during construction, so callbacks can arrive once the constructor
     * finishes. Callbacks such as onComplete, onBillingUpdate and onSharedPreferenceChanged all
     * end in refreshState.
     */
    init {
        remoteConfig.listeners.subscribe(this)
        purchaseHelper.listener.subscribe(this)
        purchaseVerifier.listeners.subscribe(this)

        proStatus.register(this)
        prefs.registerOnSharedPreferenceChangeListener(this)
    }

    /**
     * Left empty, so purchase updates from this listener trigger no work.
     */
    override suspend fun onPurchasesUpdated(purchases: Collection<*>) {}

    override fun onComplete() {
        refreshState()
    }

    /**
     * Handles exactly three keys; any other key goes to Errors.unexpected. Both purchase result
     * cards refresh the state when dismissed.
     */
    override fun createMessage(key: MessageKey, cardContext: CardContext): CardModel {
        return when (key) {
            MessageKey.PURCHASE_COMPLETE -> cardContext.factory.create(
                cardContext,
                R.string.purchase_verification_complete,
                null,
                0,
                R.drawable.ic_ip_act_niagara_pro,
                { openPurchaseScreen(null, 1) },
                { refreshState() },
            )

            MessageKey.PURCHASE_VERIFICATION_FAILED -> cardContext.factory.create(
                cardContext,
                R.string.purchase_failed,
                null,
                0,
                R.drawable.ic_ip_act_alert,
                null,
                { refreshState() },
            )

            MessageKey.PRO_PROMOTION -> {
                val subscription = subscription
                // Throws IllegalStateException if no promotion is set; shouldShowPromotion returns
                // true for PRO_PROMOTION only when subscription is non-null, so the card is
                // expected to be built after that check.
                checkNotNull(subscription)
                cardContext.factory.create(
                    cardContext,
                    0,
                    subscription.title,
                    R.string.button_more,
                    subscription.iconRes,
                    { openPurchaseScreen(null, 1) },
                    {
                        val flags = prefs.getLong("dralalio.launcher.key.ONBOARDING_FLAGS", 0L)
                        // Sets bit 4 and keeps the other onboarding bits. The PRO_PROMOTION check
                        // reads this bit, so dismissing the card hides it for good.
                        prefs.edit().putLong("dralalio.launcher.key.ONBOARDING_FLAGS", flags or 4L).apply()
                    },
                )
            }

            else -> Errors.unexpected(key)
        }
    }

    /**
     * PURCHASE_COMPLETE is never reported as showable here; unknown keys go to Errors.unexpected.
     */
    override fun shouldShowPromotion(key: MessageKey): Boolean {
        return when (key) {
            MessageKey.PURCHASE_COMPLETE -> false

            MessageKey.PURCHASE_VERIFICATION_FAILED -> {
                // Requires the verifier to be currently in VerificationFailedState; any other
                // state hides the card whatever the settings say.
                val failed = purchaseVerifier.state is VerificationFailedState

                /**
                 * Show this message until it's silenced.
                 */
                failed && run {
                    // Given a failed verification: enabled false shows the card; enabled true with
                    // the remote value true hides it; enabled true with the remote value false or
                    // missing (null becomes false) shows it.
                    val enabled = accountProvider.accountSettings().enabled
                    val silenced = remoteConfig.getValue("silence_verification_failed_tip") ?: false
                    !enabled || !silenced
                }
            }

            MessageKey.PRO_PROMOTION -> {
                // All conditions must hold: a promotion exists, its group is 4 or the remote flag
                // is exactly true (null counts as false), onboarding value 4 is clear, billing is
                // ready, and the Pro flag is off. Example: onboarding flags 5 give 5 and 4 = 4, so
                // the card stays hidden.
                this.subscription?.let { subscription ->
                    val showProPromotionInHome = subscription.group == 4 ||
                        remoteConfig.getValue("show_pro_promotion_in_home") == true
                    showProPromotionInHome &&
                        (prefs.getLong("dralalio.launcher.key.ONBOARDING_FLAGS", 0L) and 4L) != 4L &&
                        purchaseHelper.billingConnection.connectionState.isReady() &&
                        !proStatus.isFlagged().enabled
                } ?: false
            }

            else -> Errors.unexpected(key)
        }
    }

    /**
     * Passes the raw history result (possibly a failure) and the account to ManagePlanSheet, with
     * this controller as its host.
     */
    suspend fun showPurchaseScreen(activity: PurchaseProActivity) {
        val planType = resolvePurchaseType()
        val purchases = purchaseManager.queryHistory()
        val account = accountProvider.currentAccount()

        dialogPresenter.show {
            ManagePlanSheet(account, planType, purchases, this@ProPurchaseController, activity)
        }
    }

    /**
     * The checks run in order and the first match wins. Only the last branch queries the history;
     * for example, a Play Store subscription with plan switching disabled gives SUB_DEFAULT
     * without reading purchases.
     */
    suspend fun resolvePurchaseType(): PlanType {
        val status = purchaseManager.status

        return when {
            !status.viaPlayStore -> PlanType.EXTERNAL

            !status.isSubscription -> PlanType.NONE

            !featureFlags.isPlanSwitchEnabled() -> PlanType.SUB_DEFAULT

            else -> when (findActivePurchase()) {
                SubscriptionPeriod.MONTHLY -> PlanType.SUB_MONTHLY
                SubscriptionPeriod.YEARLY -> PlanType.SUB_YEARLY
                else -> PlanType.SUB_DEFAULT
            }
        }
    }

    /**
     * Users who are not free get the Pro title, plus an add-email hint when signed in without an
     * email. Free users get an analytics event and text built from the promotion or the trial
     * length.
     */
    fun buildPurchaseButton(source: Int, showFreeTrialPrompt: Boolean): ButtonModel {
        val onClick = { view: View? -> openPurchaseScreen(view, source) }
        return when (proStatus.isFree()) {
            false -> {
                val title = context.getText(R.string.niagara_pro)
                val account = accountProvider.currentAccount()
                var addEmailText: CharSequence? = null
                if (account != null && account.email == null) {
                    // The icon is placed before the add-email title through a centered image span
                    // scaled by 1.2.
                    val drawable = context.getDrawable(R.drawable.ic_unthemed_suggestion)
                    val builder = SpannableStringBuilder()
                    builder.appendSpan(CenteredImageSpan(drawable, 1.2f, true))
                    addEmailText = builder.append(context.getText(R.string.account_add_email_dialog_title))
                }
                ButtonModel(title, addEmailText, onClick)
            }

            else -> {
                Analytics.trackEvent("show_purchase_screen_button")

                val nonTryText = context.getString(
                    if (showFreeTrialPrompt) {
                        R.string.niagara_pro
                    } else {
                        R.string.purchase_pro_unlock_feature
                    },
                )

                // A promotion title takes the place of the trial text entirely.
                val promotionText = subscription?.title
                if (promotionText != null) {
                    ButtonModel(nonTryText, promotionText, onClick)
                } else {
                    val tryText = formatTrialButtonText(
                        freeTrialDays = if (purchaseManager.status.trialUsed) {
                            0
                        } else {
                            prefs.getInt("dralalio.launcher.key.CACHED_MAX_FREE_TRIAL_DURATION", 0)
                        },
                        showTrialPrompt = false,
                    )

                    // Show the trial text above the title unless the title is the Pro name.
                    when {
                        // Example: 14 trial days with showFreeTrialPrompt false gives the trial
                        // text first and the unlock text second. With the prompt true, or with no
                        // trial text, the title comes first and the second line is tryText,
                        // possibly null.
                        !showFreeTrialPrompt && tryText != null ->
                            ButtonModel(tryText, nonTryText, onClick)

                        else -> ButtonModel(nonTryText, tryText, onClick)
                    }
                }
            }
        }
    }

    override fun onBillingUpdate(event: SettingsChangeEvent) {
        refreshState()
    }

    /**
     * Shows Play Billing transactional in-app messages only when a current activity exists.
     */
    override fun onAppLaunch() {
        ActivityTracker.currentActivity()?.let { activity ->
            val params = InAppMessageParams.newBuilder()
                .addInAppMessageCategoryToShow(InAppMessageParams.InAppMessageCategoryId.TRANSACTIONAL)
                .build()
            purchaseHelper.billingClient.showInAppMessages(activity, params) { }
        }

        // Caches the trial duration only while the key is absent, so this runs once unless the
        // preference is cleared.
        if (!prefs.contains("dralalio.launcher.key.CACHED_MAX_FREE_TRIAL_DURATION")) {
            scope.launch { stateTracker.cacheFreeTrialDuration() }
        }

        refreshState()
    }

    override fun onVerificationFailed(failure: VerificationFailure) {
        // Only asks the event bus to update the message; whether it appears is still decided by
        // shouldShowPromotion.
        eventBus.updateSubscription(MessageKey.PURCHASE_VERIFICATION_FAILED, this)
    }

    /**
     * Each id falls back to its built-in default separately when the remote key is missing.
     */
    override fun getProductIds(): ProductIds {
        val monthly = remoteConfig.getString("product_id_monthly")
            ?: "13.sub.pro.monthly"

        val yearly = remoteConfig.getString("product_id_yearly")
            ?: "15.sub.pro.yearly"

        val lifetime = remoteConfig.getString("product_id_lifetime")
            ?: "14.iap.pro.lifetime"

        return ProductIds(
            monthly = monthly,
            yearly = yearly,
            lifetime = lifetime,
        )
    }

    /**
     * Unlike getProductIds, there is no fallback, so any field can be null when its remote key is
     * absent.
     */
    override fun getUpcomingProductIds(): ProductIds {
        val monthly = remoteConfig.getString("upcoming_product_id_monthly")
        val yearly = remoteConfig.getString("upcoming_product_id_yearly")
        val lifetime = remoteConfig.getString("upcoming_product_id_lifetime")

        return ProductIds(
            monthly = monthly,
            yearly = yearly,
            lifetime = lifetime,
        )
    }

    fun subscribeToUpdates() {
        // Defers refreshState to dialogPresenter.post instead of running it in place.
        dialogPresenter.post { refreshState() }
    }

    fun toggleFlag(): Boolean {
        toggled = !toggled
        return toggled
    }

    /**
     * Asks the user to accept a reward and, when confirmed, redeems it.
     */
    suspend fun acceptReward(
        summary: RewardSummary,
        account: Account?,
        dismissAfterwards: Boolean,
    ) {
        // Anything other than a positive dialog result returns without contacting the backend.
        val rewardText = MathUtils.formatDays(context, summary.days)
        val result = dialogPresenter.showDialog(DialogStyle.PRO) { rewardText }
        if (result != DialogResult.POSITIVE) {
            return
        }

        try {
            // The dismiss step runs only after acceptReward succeeds. A RewardAcceptException is
            // reported and swallowed; other exceptions propagate to the caller.
            dialogPresenter.runStep { offerStoreRef.acceptReward(account, summary) }
            if (dismissAfterwards) {
                dialogPresenter.runStep { it.dismiss() }
            }
        } catch (e: RewardAcceptException) {
            errorReporter.report(e)
        }
    }

    /** Tells the backend that [productId] is about to be bought: CheckSkuAction posts it to check-sku. */
    override suspend fun preparePurchase(productId: String) {
        // Runs the sku check on Dispatchers.IO and suspends until it finishes, with null passed as
        // its third argument.
        withContext(Dispatchers.IO) { CheckSkuAction(this@ProPurchaseController, productId, null).invokeSuspend(Unit) }
    }

    suspend fun preparePlanChange(productId: String) {
        // Runs changePlan on the b9QFBBaf5VjS.TmG4syH7bYmrVkluM dispatcher; switchPlan wraps a
        // ServerConnectionException from it in PurchaseException.
        withContext(b9QFBBaf5VjS.TmG4syH7bYmrVkluM) {
            offerStoreRef.changePlan(productId)
        }
    }

    fun refreshState() {
        // Fire-and-forget: every call launches a separate coroutine, so rapid triggers run refresh
        // several times.
        scope.launch { stateTracker.refresh() }
    }

    suspend fun findActivePurchase(): SubscriptionPeriod? {
        // A failed history query yields null. Example: with both a monthly and a yearly
        // subscription in the history, singleOrNull returns null and resolvePurchaseType falls
        // back to SUB_DEFAULT.
        val purchases = purchaseManager.queryHistory().getOrNull() ?: return null

        // Only a single active subscription counts.
        val purchase = purchases.singleOrNull { purchase ->
            ProProducts.isSubscription(purchase.products)
        } ?: return null

        return ProProducts.periodOf(purchase.products)
    }

    /**
     * Branches in order: 0 gives null; exactly 7 with the remote style flag gives the fixed
     * free-trial label; any other positive count gives a plural with that number; a negative count
     * throws IllegalStateException.
     */
    fun formatTrialButtonText(
        freeTrialDays: Int,
        showTrialPrompt: Boolean,
    ): String? {
        with(context) {
            return when {
                freeTrialDays == 0 -> null

                // Elvis binds tighter than &&, so a missing remote value counts as false and 7
                // days falls through to the plural branch.
                freeTrialDays == 7 && featureFlags.remoteConfig.getValue("purchase_screen_use_new_purchase_button_style") ?: false -> {
                    getString(R.string.purchase_pro_free_trial_button)
                }

                freeTrialDays > 0 -> {
                    val pattern = if (showTrialPrompt) {
                        R.plurals.purchase_try_pro_for_x_days
                    } else {
                        R.plurals.purchase_try_for_x_days
                    }

                    // Example: 14 days with showTrialPrompt false gives purchase_try_for_x_days at
                    // quantity 14, with 14 as the format argument.
                    resources.getQuantityString(pattern, freeTrialDays, freeTrialDays)
                }

                else -> error("freeTrialDays = $freeTrialDays < 0")
            }
        }
    }

    /**
     * Free users log pro_activity_open plus a source-specific event. Ordinal 0 adds no event, and
     * an unknown ordinal calls Errors.noWhenBranchMatched and returns without starting the
     * activity if that call returns. Other users log only the purchased-open event.
     */
    fun openPurchaseScreen(view: View?, source: Int) {
        if (proStatus.isFree()) {
            Analytics.trackEvent("pro_activity_open")

            val event = when (PurchaseSources.ordinal(source)) {
                0 -> null
                1 -> "pro_activity_open_from_bottom_hsi"
                2 -> "pro_activity_open_from_settings"
                3 -> "pro_activity_open_from_feature_preview"
                4 -> "pro_activity_open_from_details"
                5 -> "pro_activity_open_from_themes"
                else -> {
                    Errors.noWhenBranchMatched()
                    return
                }
            }
            if (event != null) {
                logEvent(null, event)
            }
        } else {
            Analytics.trackEvent("pro_activity_purchased_open")
        }

        // Starts through startActivitySafely, passing the view along, which may be null.
        startActivity(
            Intent(context, PurchaseProActivity::class.java), context,
            view,
        )
    }

    /**
     * Only these two keys trigger a refresh. Others are ignored, including a null key and
     * ONBOARDING_FLAGS, which the promotion card writes when dismissed.
     */
    override fun onSharedPreferenceChanged(preferences: SharedPreferences, s: String?) {
        when (s) {
            "dralalio.launcher.key.WELCOME_OFFER_OVER",
            "dralalio.launcher.key.PENDING_INVITE_CODE",
            -> refreshState()
        }
    }

    companion object {
        /**
         * Switches the active subscription to the other billing period, using the
         * offer that matches the current promotion.
         */
        @JvmStatic
        suspend fun switchPlan(controller: ProPurchaseController, activity: HostActivity) {
            // Every failure along the way surfaces as PurchaseException, except a user cancel,
            // which returns normally. The backend is told about the change before the billing flow
            // opens, so a backend failure stops the switch before any billing UI appears.
            val purchaseHelper = controller.purchaseHelper

            val purchase = try {
                // Only a SQLException is wrapped; any other failure stored in the history result
                // is rethrown as is by getOrThrow. Zero or several subscriptions both lead to "No
                // purchase found".
                controller.purchaseManager.queryHistory().getOrThrow().singleOrNull { purchase ->
                    ProProducts.isSubscription(purchase.products)
                }
            } catch (e: SQLException) {
                throw PurchaseException(cause = e)
            }
            if (purchase == null) {
                throw PurchaseException("No purchase found")
            }

            // Picks the opposite period: a monthly subscriber is offered the yearly id and a
            // yearly subscriber the monthly id. Any other period aborts.
            val productId = when (ProProducts.periodOf(purchase.products)) {
                SubscriptionPeriod.MONTHLY -> controller.getProductIds().yearly
                SubscriptionPeriod.YEARLY -> controller.getProductIds().monthly
                else -> throw PurchaseException("Invalid period")
            }

            val productDetails = try {
                purchaseHelper.queryProductDetails(listOf(productId)).values.firstOrNull()
            } catch (e: BrException) {
                throw PurchaseException(cause = e)
            }
            if (productDetails == null) {
                throw PurchaseException("ProductDetails not found")
            }

            // Offer tags come from the current promotion; without one, an empty set is passed to
            // Offers.findOffer.
            val offerTags = controller.subscription?.offerTags ?: emptySet()
            val offer = Offers.findOffer(productDetails, offerTags)
                ?: throw PurchaseException("No offer found")
            val offerToken = offer.offerToken

            try {
                controller.preparePlanChange(productDetails.productId)
            } catch (e: ServerConnectionException) {
                throw PurchaseException(cause = e)
            }

            try {
                val purchaseToken = purchase.purchaseToken
                // Switches to Dispatchers.Main to launch the flow with the activity, using the old
                // purchase token for the change.
                withContext(Dispatchers.Main) {
                    purchaseHelper.launchPlanChange(activity, productDetails, offerToken, purchaseToken)
                }
            } catch (e: BrException) {
                // A cancellation by the user is not an error.
                if (e.billingResult?.responseCode != BillingClient.BillingResponseCode.USER_CANCELED) {
                    throw PurchaseException(cause = e)
                }
            }
        }
    }
}
