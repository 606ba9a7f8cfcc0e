package app.core

import dralalio.launcher.ui.RubberBandLayout
import kotlin.Unit
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Throws if the node lacks scrollByOffset. Returns only the consumed y: amount 10f, node takes 4f,
 * result 4f.
 */
internal fun swipeAmountForOwner(target: ScrollTarget): suspend (Float) -> Float = { amount ->
  val scrollBy = checkNotNull(
    target.node.config.properties.get(ScrollActionKeys.scrollByOffset) as (suspend (PackedOffset) -> PackedOffset)?
  )
  val range = target.node.config.get(ScrollStateKeys.scrollRange) as ScrollRange?
  // x = 0 in the high 32 bits, y = amount in the low 32 bits
  val offset = PackedOffset((0f.toRawBits().toLong() shl 32) or (amount.toRawBits().toLong() and 0xffffffffL))
  val consumed = scrollBy(offset)
  // the consumed y component
  Float.fromBits((consumed.packedValue and 0xffffffffL).toInt())
}


/**
 * Release follows stretch after 160 ms on a freshly fetched animator; cancelling during the delay
 * leaves the stretch unreleased.
 */
internal fun RubberBandLayout.animateRubberBand(amount: Float): suspend CoroutineScope.() -> Unit = {
  val stretch = RubberBandLayout.animatorOf(this@animateRubberBand)
  (stretch as BandAnimationImpl).withUpdate(2, StretchUpdate(3, amount)).applyTo(this@animateRubberBand)
  delay(160.milliseconds)
  val release = RubberBandLayout.animatorOf(this@animateRubberBand)
  (release as BandAnimationImpl).withUpdate(2, StretchUpdate(4, amount)).applyTo(this@animateRubberBand)
}
