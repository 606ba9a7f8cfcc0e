/*
 * Two suspend helpers: one scrolls a semantics node vertically and returns the consumed distance,
 * the other applies a stretch update, waits 160 ms, then applies a release update.
 */
package app.core

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import dralalio.launcher.ui.RubberBandLayout
import kotlin.Unit
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Throws IllegalStateException when the node has no ScrollByOffset action; for an amount of 50
 * with Offset(0, 30) consumed, the result is 30.
 */
internal fun swipeAmountForOwner(target: SemanticsNode): suspend (Float) -> Float = { amount ->
  val scrollBy = checkNotNull(
    target.config.getOrNull(SemanticsActions.ScrollByOffset)
  )
  val range = target.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange)
  // x = 0, y = amount
  val offset = Offset(0f, amount)
  val consumed = scrollBy(offset)
  // the consumed y component
  consumed.y
}


/**
 * Each animator cast throws ClassCastException unless it is a BandAnimationImpl.
 */
internal fun RubberBandLayout.animateRubberBand(amount: Float): suspend CoroutineScope.() -> Unit = {
  val stretch = RubberBandLayout.animatorOf(this@animateRubberBand)
  (stretch as BandAnimationImpl).withUpdate(2, StretchUpdate(3, amount)).applyTo(this@animateRubberBand)
  delay(160.milliseconds)
  val release = RubberBandLayout.animatorOf(this@animateRubberBand)
  (release as BandAnimationImpl).withUpdate(2, StretchUpdate(4, amount)).applyTo(this@animateRubberBand)
}
