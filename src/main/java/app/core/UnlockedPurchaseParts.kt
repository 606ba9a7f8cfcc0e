package app.core

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Vibrator
import android.view.View
import dralalio.launcher.purchase.ui.PurchaseProActivity
import kotlinx.coroutines.launch

/**
 * The owner page's haptic effect: the haptic feedback's effect runner for [effectId] and [composition]
 * (HapticFeedbackHelper.createEffectRunner; the container binds it as AnimationSource).
 */
fun AnimationSource.haptic(effectId: Int, composition: ActionHandler): EffectRunner =
    (this as HapticFeedbackHelper).createEffectRunner(effectId, composition)

/** The haptic feedback's vibrator (null without one), which the owner page cancels when it stops. */
val AnimationSource.vibrator: Vibrator?
    get() = (this as HapticFeedbackHelper).vibrator

/** The owner page's haptic compositions: the same composition lambdas as ArgsFactory's, by kind. */
typealias RevealEffect = ArgsFactory
typealias StepEffect = ArgsFactory

/**
 * The end of the owner page's background reveal (kind 1). No file shows what follows it, so nothing
 * does (a guess).
 */
internal class RevealEndListener(val kind: Int, val page: UnlockedPurchaseView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {}
}

/**
 * Follows the layout of the owner page's bottom guideline (kind 6). No file shows what it moves, so it
 * moves nothing (a guess).
 */
internal class GuidelineListener(val kind: Int, val page: UnlockedPurchaseView) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {}
}

/** Follows this view's layout with [listener] (the owner page's bottom guideline). */
internal fun View.attachTiltListener(listener: GuidelineListener) = addOnLayoutChangeListener(listener)

/**
 * The owner page's two buttons (ButtonClickListener's (kind, captured) form; that name keeps the plan
 * sheets' button role, rule 2): kind 9, manage purchase, shows the plan sheet (ProPurchaseController.showPurchaseScreen:
 * the plan switch and the store's subscriptions page); kind 10, discover features, shows all of Pro's features.
 */
internal class PageButtonListener(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 9) {
            val page = target as UnlockedPurchaseView
            page.scope.launch {
                org.koin.core.context.GlobalContext.get().get<ProPurchaseController>().showPurchaseScreen(page.activity)
            }
        } else {
            (target as PurchaseProActivity).showAllFeatures()
        }
    }
}
