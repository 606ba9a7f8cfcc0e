package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.color.MaterialColors
import dralalio.launcher.R
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get

/**
 * The onboarding's paywall step as the home screen adds it (OnboardingPaywallController, tag
 * "onboarding_paywall_fragment") and removes it with a fade once the step is over (LauncherActionCoroutine2 8): the
 * store's plans from the controller's catalogue, each bought through the store when tapped, and a close button that goes
 * on with the onboarding.
 */
class OnboardingPaywallFragment : Fragment(), PurchaseHost {
    /** Set once the paywall was closed; a closed one is not removed again. */
    @JvmField
    var dismissed = false

    /** Whether the fragment may be removed now: it is added and its state is not saved yet. */
    fun canShow() = isAdded && !isStateSaved

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val controller = get<OnboardingPaywallController>()
        val column = LinearLayout(requireContext())
        column.orientation = LinearLayout.VERTICAL
        column.setBackgroundColor(MaterialColors.getColor(column, android.R.attr.colorBackground))
        column.isClickable = true
        val plans = (controller.result.source as? AppCatalog)?.source
        for (position in listOfNotNull(plans?.currentPosition, plans?.upperPosition, plans?.position)) {
            val plan = position.current
            val period = when (plan.kind) {
                BillingPeriod.MONTHLY -> R.string.sub_button_period_month
                BillingPeriod.YEARLY -> R.string.sub_button_period
                else -> R.string.iap_button_period
            }
            column.addView(Button(requireContext()).apply {
                text = getString(R.string.concatenation_price_with_period, plan.label, getString(period))
                setOnClickListener { buy(plan) }
            })
        }
        column.addView(Button(requireContext()).apply {
            setText(R.string.button_close)
            // The step goes on, and its end removes the paywall.
            setOnClickListener { controller.onFinished?.run() }
        })
        return column
    }

    /** Buys the plan through the store; a failed purchase is shown as the purchase screen shows it. */
    private fun buy(plan: CacheKey3) {
        val offer = plan.extra as GooglePlayOffer
        lifecycleScope.launch {
            val result = get<OfferRepository>().retryPurchase(PlayPurchaseRequest(offer.productDetails, offer.offerToken),
                this@OnboardingPaywallFragment)
            if (result is PurchaseError) AnimationConfig.showError(get<AnimationConfig>(), result.error)
        }
    }
}
