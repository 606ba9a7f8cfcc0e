package app.core

/**
 * The state of the usage breaker's tracker (UsageTracker): [Waiting] while the breaker is off,
 * [Monitoring] while it checks the usage, [Paused] while the screen is off.
 */
sealed class BreakerState

/** The breaker is off; the usage is checked once. */
object Waiting : BreakerState()

/** The usage is checked every two seconds. */
object Monitoring : BreakerState()

/** The screen is off; [previous] is the state to go back to when it comes on. */
class Paused(val previous: BreakerState) : BreakerState()
