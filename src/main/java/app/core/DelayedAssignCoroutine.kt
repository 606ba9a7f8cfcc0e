/*
 * Both helpers wait a fixed delay, pass the value to the save item's run, then store it in the
 * primary or secondary slot; cancelling during the delay skips both steps.
 */
package app.core

import kotlinx.coroutines.delay

@Suppress("NOTHING_TO_INLINE")
inline suspend fun AssignTarget.delayedAssignPrimary(
    timerItem: AssignValue,
    save: InteractionEmitter.TimerItem
) {
    delay(DelayConstants.delayMillis)
    save.run(timerItem)
    this.primary = timerItem
}

@Suppress("NOTHING_TO_INLINE")
inline suspend fun AssignTarget.delayedAssignSecondary(
    timerItem: AssignValue,
    save: InteractionEmitter.TimerItem
) {
    delay(DelayConstants.delayMillis)
    save.run(timerItem)
    this.secondary = timerItem
}
