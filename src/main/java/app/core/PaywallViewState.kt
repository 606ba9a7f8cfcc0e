package app.core

/**
 * What the onboarding paywall shows (ViewStateListener.onViewStateChanged): a purchase loading, a
 * purchase done (Success), the flow completed, or a failure (the Failure result holding its cause).
 */
interface PaywallViewState

/** A purchase is in progress: the paywall shows its loading state. */
object Loading : PaywallViewState

/** The purchase went through: the purchase handler takes it on. */
object Success : PaywallViewState

/** The paywall's flow is over; nothing is left to show. */
object Completed : PaywallViewState
