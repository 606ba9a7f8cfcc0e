/*
 * Runs the first-start exit on a coroutine: the logo and terms container slide down while an
 * overlay fades in, then the screen either fades away or hands over to HomeTransition, and the
 * fragment is removed.
 */
package app.core

import android.content.Context
import android.view.View
import android.view.animation.PathInterpolator
import dralalio.launcher.ui.HomeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

private suspend fun CoroutineScope.revealAnimation(context: Context, component: FirstStartFragment) {
    delay(250.milliseconds)

    // 40 dp in pixels, e.g. 110 px at density 2.75.
    val distance = 40f * context.resources.displayMetrics.density

    // The negative second control point makes the logo dip upward before it moves down.
    val interpolator = PathInterpolator(0.7f, -1.2f, 1f, 1f)

    val animationSpec = component.animationSpec
    (animationSpec as HapticFeedbackHelper).createEffectRunner(3, LauncherDialogAction(6)).invoke(component.logo)

    component.logo.animate()
      .translationY(distance)
      .setInterpolator(interpolator)
      .setDuration(800)

    component.termsContainer.animate()
      .setStartDelay(400)
      .translationY(distance)
      .setInterpolator(Interpolators.DEFAULT)
      .setDuration(1000)

    // Only this fade is awaited; the container's 400 ms delay plus its 1000 ms run ends after it.
    component.fadeOutOverlay.animate()
      .alpha(1f)
      .setInterpolator(FadeInterpolators.DEFAULT)
      .setDuration(800)
      .awaitEnd()

    // Without the activity transition (or with animations off) just fade the first start screen out
    if (!FeatureFlags.useActivityReveal ||
      AnimationSettings.durationScale == 0f) {
      component.firstStartLayout.visibility = View.INVISIBLE
      component.firstStartBackground.animate()
        .alpha(0f)
        .setInterpolator(Interpolators.DEFAULT)
        .setDuration(250)
        .awaitEnd()
    } else {
      HomeTransition.start(context, (component.requireActivity() as HomeActivity).rootView, component.animationSpec)
    }

    // The fragment can be detached while this coroutine is suspended, and parentFragmentManager
    // would then throw.
    if (!component.isAdded) return

    val batch = component.parentFragmentManager.beginTransaction()
    batch.remove(component)
    batch.commitNow()
  }

private suspend fun CoroutineScope.scaleRevealAnimation(
  component: ScaleState,
  from: Float,
  to: ScaleSpec,
) {
    val requiredAnimation =
      (component.scale as ScaleValue)
    requiredAnimation.animateTo(from, to)
}
