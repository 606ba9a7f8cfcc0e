/*
 * Runs a locked purchase screen. Setup adds a background behind the content unless animations are
 * off, registers for billing updates, applies the current purchase state, wires the list and hides
 * the logo, header, subheader and list. runStep loads the header reviews and the main list
 * concurrently, submits both, then reveals the views one after another and waits for the list's
 * layout animation before starting the shimmer. onPurchaseStateChanged updates the header text and
 * rebuilds the trailing items. Both paths submit items followed by fallbackItems. prepare
 * unregisters, fades out, removes the root view and cancels the scope, so no launched work
 * outlives the screen.
 */
package app.core

import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.doOnLayout
import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.R
import dralalio.launcher.purchase.ui.PurchaseProActivity
import dralalio.launcher.ui.MotionLayoutRubberBandChild
import dralalio.launcher.ui.RubberBandLayout
import kotlin.Unit
import kotlin.coroutines.suspendCoroutine
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PurchaseLockedView(
    activity: PurchaseProActivity,
    val interactive: Boolean,
    val flags: PurchaseScreenArgs,
    priceSources: PurchaseScreenItems,
    adapterSources: PurchaseAdapterArgs
) : PurchaseScreenHost(activity, R.layout.purchase_activity_locked), PurchaseHost {
    // Items shown after the list: the fair prices item and the subscription terms notice.
    suspend fun buildTrialNotice(state: PurchaseState): List<ListItem> {
        // Interactive screens, and states that are not an ItemProvider, get no trailing items at
        // all.
        if (interactive || state !is ItemProvider) {
            return emptyList()
        }
        // The fair prices item may be absent, and the analytics event is logged only when it is
        // present.
        val fairPricesItem = priceModel.loadFairPricesItem(state)
        if (fairPricesItem != null) {
            AnalyticsEvent.logEvent("fair_prices_item_shown")
        }
        val context = priceModel.context
        // Subscription states get no terms notice, so for them the result holds at most the fair
        // prices item.
        val rankingData = if (state !is PurchaseStateSubscription) {
            val header = state.getHeader()
            // The selected offer wins over the default one; with no header or no offer the trial
            // falls back to NoTrial.
            val offer = header?.selectedOffer ?: header?.defaultOffer
            val trial = if (offer != null) offer.product.trial else NoTrial
            val builder = SpannableStringBuilder()
            // Only FreeTrial and TrialParticipated add a second line to the notice.
            val notice: Int? = when (trial) {
                is NoTrial -> null
                is FreeTrial -> R.string.purchase_free_trial_notice
                is TrialParticipated -> R.string.purchase_trial_participated_notice_v2
            }
            // The notice reads: asterisk, space, the renewal and cancel strings joined by the
            // middot string, then for a trial a newline and the trial notice.
            val terms = CardLayoutFactory.joinStrings(context, R.string.concatenation_middot, R.string.sub_button_renewal_automatic, R.string.sub_button_cancel)
            builder.append(context.getText(R.string.asterisk))
            builder.append(' ')
            builder.append(terms)
            if (notice != null) {
                builder.append('\n')
                builder.append(context.getText(notice))
            }
            TermsNoticeItem(builder)
        } else {null}


        // Null entries are dropped, so the result has zero, one or two items, with fair prices
        // first.
        return listOfNotNull(fairPricesItem, rankingData)
    }
    private val logoView = rootView.findViewById<View>(R.id.niagara_logo)
    private val headerView = rootView.findViewById<View>(R.id.header_text_view)
    private val subheaderView = rootView.findViewById<TextView>(R.id.subheader_text_view)
    private val layout = rootView.findViewById<RubberBandLayout>(R.id.rubber_band_layout)
    /**
     * This is the same view as headerView, looked up as a TextView so its text can be set.
     */
    private val headerText = rootView.findViewById<TextView>(R.id.header_text_view)
    private val recyclerView = rootView.findViewById<RecyclerView>(R.id.recycler_view)
    private val itemAnimator = RecyclerAnimator(recyclerView.context)
    val priceModel =
        PriceModel(activity, interactive, priceSources.iconSource, priceSources.isPro, priceSources::getBenefits, priceSources::getReviews, priceSources::loadIcon)
    private val adapter =
        PurchaseTileAdapter(activity, scope, recyclerView, adapterSources.getHeader, adapterSources.getFooter)
    private val containerView = rootView.findViewById<ViewGroup>(R.id.container_view)
    private var items: List<ListItem> = emptyList()
    /**
     * This starts empty because items is still empty when it is initialized.
     */
    private var fallbackItems: List<ListItem> = items
    /**
     * Set from the list's padding on its first layout; before that, onPageChanged adds to 0.
     */
    private var basePaddingBottom: Int = 0
    private var shimmerOverlay: SparkleView? = null
    override suspend fun runStep() {
        val view = subheaderView
        val view1 = headerView
        val view2 = logoView
        val rv = recyclerView

        val animations = activity.animationFactory.value
        val child =
            rootView.findViewById<MotionLayoutRubberBandChild>(R.id.motion_layout)
        // Both loads start before either await, so they run concurrently; the header list is
        // submitted first.
        val headerItems = scope.async { priceModel.getReviews() }
        val loadedItems = scope.async { priceModel.getReviewsAndFaq() }
        val headerAdapter = adapter.headerAdapter
        headerAdapter.differ.submitList(headerItems.await())
        val list = loadedItems.await()
        items = list
        // The list is always the loaded items followed by the trailing items, so a notice built
        // earlier by onPurchaseStateChanged is kept when the loaded items arrive.
        adapter.differ.submitList(list + fallbackItems)
        rv.scrollToPosition(0)
        // With animations disabled, the views are shown directly after a short wait, and the
        // staggered reveal and shimmer are skipped.
        if (ViewUtil.animatorDurationScale == 0.0f) {
            delay(200.milliseconds)
            view2.alpha = 1.0f
            view1.alpha = 1.0f
            view.alpha = 1.0f
            rv.alpha = 1.0f
            child.Y19PWWNQSqK9akFvNnpBMtSf6()
            return
        }
        ViewUtil.setVisible(view2, true)
        val animation = (animations as HapticFeedbackHelper).createEffectRunner(2, ArgsFactory(27))
        animation.start(view2)
        // Reveal timeline: logo at 0 ms, header at 600 ms, subheader at 800 ms, then the list
        // animation starts at 1400 ms.
        delay(600.milliseconds)
        ViewUtil.setVisible(view1, true)
        animation.start(view1)
        delay(200.milliseconds)
        ViewUtil.setVisible(view, true)
        animation.start(view)
        delay(600.milliseconds)
        // Resumes once the list's fall-down layout animation has finished.
        suspendCoroutine<Unit> { continuation ->
            rv.layoutAnimation = AnimationUtils.loadLayoutAnimation(
                rv.context,
                R.anim.layout_animation_fall_down_long
            )
            rv.setLayoutAnimationListener(
                RubberBandAnimationListener(
                    rv,
                    child,
                    animations as AnimationSource,
                    continuation
                )
            )
            rv.scheduleLayoutAnimation()
            rv.invalidate()
        }
        // The overlay exists only when the init block created it, which needs both the flag and a
        // nonzero animator scale.
        if (FeatureFlags.shimmerEnabled) {
            shimmerOverlay?.let {shimmer ->
                val animator =
                    shimmer.animator
                // Stops any earlier animator and drops its listeners, so two animators never drive
                // the same overlay.
                if (animator != null) {
                    animator.cancel()
                    animator.removeAllUpdateListeners()
                }
                val animator2 = ValueAnimator.ofFloat(0.0f, 1.0f)
                // One pass from 0 to 1 lasts 600000 ms, which is ten minutes.
                animator2.duration = 600000L
                // The shader origin is read once here, and the listener keeps these fixed
                // coordinates.
                val origin = shimmer.shaderOrigin
                val x = origin.x
                val y = origin.y
                val z = origin.z
                val easing = Interpolators.shimmer
                val frameState = ShimmerFrameState()
                animator2.addUpdateListener(ShimmerUpdateListener(frameState, easing, shimmer, x, y, z))
                animator2.start()
                shimmer.animator = animator2
            }
        }
    }

    override fun onPageChanged(i: Int) {
        // The offset is added to the padding recorded at layout; for example, base 48 and i 100
        // give a bottom padding of 148.
        val paddingBottom = i + this.basePaddingBottom
        val recyclerView = this.recyclerView
        recyclerView.setPadding(
            recyclerView.paddingLeft,
            recyclerView.paddingTop,
            recyclerView.paddingRight,
            paddingBottom
        )
    }
    override fun onPurchaseStateChanged(state: PurchaseState) {


        // Only the selected offer is checked here, so a header with only a default offer falls to
        // the else branch.
        val trial = (state as? ItemProvider)?.getHeader()?.let { it.selectedOffer?.product?.trial }
        if (trial is FreeTrial) {
            // The new header needs a trial of exactly 7 days and the remote flag; when it is used,
            // the subheader is hidden.
            val useNewHeader = trial.durationDays == 7 &&
                this.flags.remoteConfig.getBoolean("purchase_screen_use_new_trial_header") == true
            this.headerText.setText(
                if (useNewHeader) R.string.purchase_pro_header_free_trial else R.string.try_pro)
            this.subheaderView.setVisibility(if (useNewHeader) View.GONE else View.VISIBLE)
        } else {
            this.headerText.setText(R.string.niagara_pro)
            this.subheaderView.setVisibility(View.VISIBLE)
        }
        // Runs asynchronously. Before runStep has loaded items, this shows only the trailing
        // items.
        scope.launch {
            fallbackItems = buildTrialNotice(state)
            adapter.differ.submitList(items + fallbackItems)
        }
    }
    override suspend fun prepare() {
        activity.billingData.hosts.unregister(this)
        // Suspends until the 250 ms fade ends, so the view is removed only after it is invisible.
        containerView.animate().alpha(0.0f)
            .setInterpolator(Interpolators.fadeOut).setDuration(250L)
            .awaitEnd()
        container.removeView(rootView)
        // Cancelling last also cancels any pending notice rebuild started by
        // onPurchaseStateChanged.
        scope.cancel()
    }
    /**
     * The init block runs after every property initializer above, so priceModel, adapter and the
     * views are ready when the state is applied.
     */
    init {

        if (ViewUtil.animatorDurationScale != 0.0f) {
            if (FeatureFlags.shimmerEnabled) {
                val params = FrameLayout.LayoutParams(-1, -1)
                val sparkle =
                    SparkleView(rootView.context)
                // Index 0 places the background behind the existing children.
                this.containerView.addView(sparkle, 0, params)
                sparkle.setupShader()
                this.shimmerOverlay = sparkle
            } else {
                val drawable = GradientDrawable()
                drawable.gradientType = GradientDrawable.RADIAL_GRADIENT
                val colors = intArrayOf(0, rootView.context.getColor(R.color.purchase_pro_shader_highlight))
                drawable.colors = colors
                val view = View(rootView.context)
                view.background = drawable
                this.containerView.addView(view, 0, FrameLayout.LayoutParams(-1, -1))
                // Center and radius wait for layout because the root height is 0 before then; the
                // gradient is centered at the bottom middle.
                view.doOnLayout {
                    drawable.setGradientCenter(0.5f, 1.0f)
                    drawable.gradientRadius = rootView.height.toFloat()
                }
            }
        }
        // Registering and then applying the current state right away makes the header correct
        // without waiting for a state change.
        activity.billingData.hosts.register(this)
        onPurchaseStateChanged(activity.billingData.state)
        this.recyclerView.adapter = this.adapter
        this.recyclerView.itemAnimator = itemAnimator
        this.recyclerView.edgeEffectFactory = RubberBandEdgeEffectFactory(this.layout)
        // The base padding is captured once, from the first layout, before any page offset is
        // added.
        this.recyclerView.doOnLayout {
            this.basePaddingBottom = this.recyclerView.paddingBottom
            this.recyclerView.scrollToPosition(0)
        }
        val child = rootView.findViewById<MotionLayoutRubberBandChild>(R.id.motion_layout)
        ViewCompat.setOnApplyWindowInsetsListener(child, LayoutIntent(3))
        child.setRubberBandLayout(this.layout)
        // All four views stay invisible until runStep reveals them.
        this.logoView.setAlpha(0.0f)
        this.headerView.setAlpha(0.0f)
        this.subheaderView.setAlpha(0.0f)
        this.recyclerView.setAlpha(0.0f)
    }
}
