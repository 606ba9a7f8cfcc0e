/*
 * Runs the unlocked-state purchase screen: construction hides the cover and manage button, wires
 * listeners and launches a coroutine that turns the earliest purchase offset into a member-since
 * string. runStep plays the entrance: a background crossfade, the card springing up from the
 * cover, a radial gradient growing past the screen, then staggered fades of labels and buttons
 * paired with host haptics. prepare plays it in reverse, then detaches rootView and cancels scope,
 * so it has to come last. onStart releases tilt, the nudge spring and vibration, and onStop
 * restarts tilt and the nudge. overlayActive, shared by raiseCardElevation, prepare and onStart,
 * keeps the nudge single and stopped only while active.
 */
package app.core

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView

import dralalio.launcher.R
import dralalio.launcher.purchase.ui.PurchaseProActivity
import kotlin.math.hypot
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

internal class UnlockedPurchaseView(
    activity: PurchaseProActivity,
    private val contentState: ClipboardStore,
    private val dataSource: PurchaseManager,
    private val host: AnimationSource,
) :
    PurchaseScreenHost(activity, R.layout.purchase_activity_unlocked),
    ScreenListener {

    companion object {
        /**
         * Returns the smallest offset among the queried purchases, e.g. offsets 300, 100, 200 give
         * 100; a failed query (getOrNull) or an empty list (minByOrNull) gives null.
         */
        private suspend fun loadEarliestTimestamp(screen: UnlockedPurchaseView): Long? =
            screen.dataSource.queryPurchases().getOrNull()?.minByOrNull { it.offset }?.offset
    }

    private val cardView: View = rootView.findViewById(R.id.card_view)
    private val primaryBackgroundView: View = rootView.findViewById(R.id.background_primary_view)
    private val secondaryBackgroundView: View = rootView.findViewById(R.id.background_secondary_view)
    private val cardCover: View = rootView.findViewById(R.id.card_cover)
    private val managePurchaseButton: TextView = rootView.findViewById(R.id.manage_purchase_button)
    private val bottomGuideline: View = rootView.findViewById(R.id.guideline_bottom)
    private val discoverFeaturesButton: TextView = rootView.findViewById(R.id.discover_features_button)
    private val memberSincePrefixView: TextView = rootView.findViewById(R.id.member_since_prefix_text_view)
    private val memberSinceDateView: TextView = rootView.findViewById(R.id.member_since_date_text_view)
    private val thankYouTextView: TextView = rootView.findViewById(R.id.thank_you_text_view)
    private val cardGradientView: View = rootView.findViewById(R.id.card_background_gradient_view)
    /**
     * Tracking is started in awaitCreate and onStop; its sensor listener, velocity tracker and
     * animators are released in onStart.
     */
    private val tiltController = TiltController(activity, cardView, host)

    // Molas aplicadas ao cartão:
    //  - cardMotion:       traz o cartão de volta sobre a capa (runStep).
    //  - backgroundMotion: pequeno impulso dado por raiseCardElevation.
    private val cardMotion = BannerState(cardView, BannerState.TRANSLATION_Y).apply {
        configure(50f, 0.85f)
    }
    /**
     * Both springs drive the same translationY of cardView, so runStep calls raiseCardElevation
     * only after cardMotion has settled, and prepare stops this one before animating translationY
     * itself.
     */
    private val backgroundMotion = BannerState(cardView, BannerState.TRANSLATION_Y).apply {
        configure(2f, 0.0f)
    }

    /**
     * Written by the init coroutine; if runStep reads it before the query completes, the
     * member-since views stay hidden for that run.
     */
    private var memberSinceDate: String? = null
    /**
     * Read once in runStep to choose between showing the discover button and making it GONE.
     */
    private var discoverVisible = false

    // Indica se o impulso de backgroundMotion foi disparado e ainda não foi interrompido.
    private var overlayActive = false

    override suspend fun runStep() {
        val fadeIn = secondaryBackgroundView.animate()
            .alpha(1.0f)
            .setInterpolator(Interpolators.decelerate)
            .setDuration(300)
        AnimatorAwait.awaitEnd(fadeIn)
        // The primary background is zeroed only after the secondary one is fully opaque, so no
        // frame shows neither.
        primaryBackgroundView.alpha = 0.0f

        AnimatorAwait.awaitEnd(cardCover.fadeVisibility(false))
        // Posiciona o cartão sobre a capa e põe as demais camadas na elevação do cartão.
        cardView.translationY = cardCover.y - cardView.y
        // The card's elevation is applied as translationZ to the cover and every text and button
        // layer.
        val coverElevation = cardView.elevation
        cardCover.translationZ = coverElevation
        memberSincePrefixView.translationZ = coverElevation
        memberSinceDateView.translationZ = coverElevation
        thankYouTextView.translationZ = coverElevation
        managePurchaseButton.translationZ = coverElevation
        discoverFeaturesButton.translationZ = coverElevation

        // Revela o cartão.
        cardView.visibility = View.VISIBLE
        host.haptic(2, RevealEffect(28)).invoke(cardView)

        // O cartão volta à sua posição com a mola.
        cardMotion.setOffset(0f)
        // Suspends until the spring comes to rest, so the nudge and gradient start from the final
        // position.
        AnimatorAwait.settle(cardMotion)

        raiseCardElevation()

        // --- Transição de fundo: gradiente radial cresce até cobrir a tela ---
        val initialRadius = (cardView.height / 2).toFloat()
        // Half the diagonal of the gradient view: 1080x1920 gives hypot ≈ 2202.9, so ≈ 1101.5; the
        // start radius is half the card height.
        val finalRadius = hypot(cardGradientView.height.toDouble(), cardGradientView.width.toDouble()).toFloat() / 2f
        val gradient = GradientDrawable().apply {
            gradientType = GradientDrawable.RADIAL_GRADIENT
            // Transparent at the centre and the theme's secondary background at the edge, so a
            // growing radius widens the clear area.
            colors = intArrayOf(Color.TRANSPARENT, cardGradientView.context.resolveColor(R.attr.backgroundColorSecondary))
        }
        cardGradientView.background = gradient
        val radiusAnim = ValueAnimator.ofFloat(initialRadius, finalRadius).apply {
            AnimatorAwait.setDuration(this, 800.milliseconds)
            interpolator = Interpolators.standard
            addListener(RevealEndListener(1, this@UnlockedPurchaseView))
            // Each frame writes the animated value into gradientRadius, which redraws the
            // drawable.
            addUpdateListener { gradient.gradientRadius = animatedValue as Float }
        }
        radiusAnim.start()
        host.haptic(3, RevealEffect(29)).invoke(cardView)
        // Waits are skipped when animatorDurationScale is 0, since animations then finish at once
        // and the pauses would only stall the sequence.
        if (animatorDurationScale != 0f) {
            DelayHelper.wait(400.milliseconds)
        }
        // Not awaited; the following wait overlaps this fade.
        cardGradientView.animate().alpha(0.0f).setInterpolator(Interpolators.standard).setDuration(800)
        if (animatorDurationScale != 0f) {
            DelayHelper.wait(200.milliseconds)
        }

        // Built once and invoked before each staggered reveal below.
        val effect = host.haptic(2, StepEffect(0))

        val showDiscover = discoverVisible
        discoverFeaturesButton.visibility = if (showDiscover) View.VISIBLE else View.GONE

        val since = memberSinceDate
        // With no date both member-since views are GONE, so the layout closes the gap.
        if (since == null) {
            memberSincePrefixView.visibility = View.GONE
            memberSinceDateView.visibility = View.GONE
        }

        if (since != null) {
            memberSinceDateView.text = since
            if (animatorDurationScale != 0f) {
                DelayHelper.wait(200.milliseconds)
            }

            effect.invoke(cardView)

            memberSincePrefixView.fadeVisibility(false)

            if (animatorDurationScale != 0f) {
                DelayHelper.wait(200.milliseconds)
            }

            effect.invoke(cardView)

            memberSinceDateView.fadeVisibility(false)
        }

        if (animatorDurationScale != 0f) {
            DelayHelper.wait(200.milliseconds)
        }

        effect.invoke(cardView)

        if (showDiscover) {
            discoverFeaturesButton.fadeVisibility(false)
        }

        if (animatorDurationScale != 0f) {
            DelayHelper.wait(200.milliseconds)
        }

        effect.invoke(cardView)

        managePurchaseButton.fadeVisibility(false)

        if (animatorDurationScale != 0f) {
            // The longest pause comes before the thank-you text.
            DelayHelper.wait(1200.milliseconds)
        }

        effect.invoke(cardView)

        host.haptic(2, StepEffect(1)).invoke(cardView)

        thankYouTextView.fadeVisibility(false)
    }

    override suspend fun prepare() {
        // Stops a running nudge so it doesn't compete with the translationY animation below.
        if (overlayActive) {
            overlayActive = false
            backgroundMotion.stop()
        }
        secondaryBackgroundView.animate().alpha(0.0f).setInterpolator(Interpolators.standard).setDuration(250)
        primaryBackgroundView.animate().alpha(1.0f).setInterpolator(Interpolators.decelerate).setDuration(300)
        // O cartão desce até a posição da capa.
        val startY = cardView.translationY
        // cardView.y already includes startY, so it is added back: layout top 300, translation 50,
        // cover y 900 give 900 - 350 + 50 = 600.
        val targetY = cardCover.y - cardView.y + startY
        host.haptic(2, StepEffect(2)).invoke(cardView)
        AnimatorAwait.awaitEnd(cardView.animate().translationY(targetY).setInterpolator(Interpolators.standard))
        cardView.visibility = View.GONE

        if (memberSinceDate != null) {
            memberSincePrefixView.animate().alpha(0.0f).setInterpolator(Interpolators.standard).setDuration(250)
            if (animatorDurationScale != 0f) {
                DelayHelper.wait(100.milliseconds)
            }
            memberSinceDateView.animate().alpha(0.0f).setInterpolator(Interpolators.standard).setDuration(250)
            if (animatorDurationScale != 0f) {
                DelayHelper.wait(100.milliseconds)
            }
        }

        thankYouTextView.animate().alpha(0.0f).setInterpolator(Interpolators.standard).setDuration(250)
        if (animatorDurationScale != 0f) {
            DelayHelper.wait(100.milliseconds)
        }

        // Only a shown discover button is faded.
        if (discoverFeaturesButton.visibility == View.VISIBLE) {
            discoverFeaturesButton.animate().alpha(0.0f).setInterpolator(Interpolators.standard).setDuration(250)
        }
        if (animatorDurationScale != 0f) {
            DelayHelper.wait(100.milliseconds)
        }

        managePurchaseButton.animate().alpha(0.0f).setInterpolator(Interpolators.standard).setDuration(250)
        // Only the cover fade is awaited; the 250ms fades started just before end at about the
        // same time.
        AnimatorAwait.awaitEnd(cardCover.animate().alpha(0.0f).setInterpolator(Interpolators.standard).setDuration(250))

        // Cancelling scope also stops the member-since query if it is still pending.
        container.removeView(rootView)
        scope.cancel()
    }

    override fun onStateChanged(state: CallbackHolder) {
        throw NotImplementedError("An operation is not implemented: not implemented")
    }

    /**
     * Dá ao cartão um pequeno impulso de 20dp pela mola, uma única vez e só com animações ativas.
     */
    fun raiseCardElevation() {
        // Returns early while a nudge is active or when animations are disabled.
        if (overlayActive || animatorDurationScale == 0f) return
        overlayActive = true
        // 20dp in pixels, e.g. density 2.75 gives 55px.
        val condition = contextActivity.resources.displayMetrics.density * 20f
        backgroundMotion.apply {
            // Sets the spring to the 20dp offset, then setOffset(0f) sends it back to zero.
            offset = condition
            setOffset(0f)
        }
    }

    /**
     * Starts the tilt controller before the creation completes.
     */
    override suspend fun awaitCreate() {
        tiltController.startTracking()
        // Camera distance proportional to the card width.
        cardView.cameraDistance = cardView.width * 8f

        // With the camera distance above, a 400px-wide card gets 3200; it is set before
        // super.awaitCreate() runs.
        super.awaitCreate()
    }

    override fun onStart() {
        // Stop tilt if any.
        val tilt = tiltController
        // The registered check makes teardown run once, so repeated calls don't recycle the
        // velocity tracker twice.
        if (tilt.registered) {
            tilt.registered = false
            tilt.sensorManager.unregisterListener(tilt)
            tilt.velocityTracker.recycle()
            tilt.idleAnimator.cancel()
            tilt.settleAnimator.cancel()
        }
        // Stop the nudge spring, if running.
        if (overlayActive) {
            overlayActive = false
            backgroundMotion.stop()
        }
        // Stop haptic feedback, if any.
        host.vibrator?.cancel()
    }

    /**
     * Resumes tilt tracking and nudges the card.
     */
    override fun onStop() {
        tiltController.startTracking()
        // Does nothing if a nudge is already active or animations are off.
        raiseCardElevation()
    }

    init {
        // cardCover começa invisível e surge em runStep.
        cardCover.apply {
            alpha = 0.0f
            // The cover's base elevation comes from a dimension resource; runStep later also sets
            // its translationZ.
            elevation = activity.resources.getDimension(R.dimen.elevation_pro_background)
        }
        managePurchaseButton.apply {
            alpha = 0.0f
            setOnClickListener(PageButtonListener(9, this@UnlockedPurchaseView))
        }
        discoverFeaturesButton.setOnClickListener(PageButtonListener(10, activity))
        bottomGuideline.attachTiltListener(GuidelineListener(6, this))
        // Loads the member-since date from the earliest purchase.
        scope.launch {
            val t = loadEarliestTimestamp(this@UnlockedPurchaseView)
            if (t != null) {
                // Only a non-null offset is formatted; otherwise memberSinceDate stays null and
                // runStep hides the member-since views.
                memberSinceDate = t.formatToOutputPattern()
            }
        }
    }
}
